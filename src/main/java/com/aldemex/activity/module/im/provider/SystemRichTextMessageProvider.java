/*
 * Renders a system rich-text message as a centered card with an image, title, body and source icon
 * and name, and opens the message's link when the card is tapped. newView inflates the row and
 * stores a ViewHolder of its child views as the view tag. bindView later reads that tag back to
 * fill the row, so a view must come from newView before it is bound. The conversation-list summary
 * is delegated to ConversationUtil.
 */
package com.aldemex.activity.module.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.im.message.SystemRichTextMessage;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 图文消息
 */
@ProviderTag(messageContent = SystemRichTextMessage.class,
        showPortrait = false,
        showProgress = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showWarning = false)
public class SystemRichTextMessageProvider extends IContainerItemProvider.MessageProvider<SystemRichTextMessage> {
    private static final String TAG = "SystemRichTextMessageProvider";
    /**
     * Holds the child views found once in newView so each bind skips the lookups; one instance
     * lives in each row view's tag.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView titleView;
        TextView contentView;
        TextView sourceName;
        ImageView sourceIcon;
    }

    @Override
    public void bindView(View v, int position, SystemRichTextMessage content, UIMessage message) {
        bindRichText(v, position, content,message);
    }
    @Override
    public Spannable getContentSummary(SystemRichTextMessage data) {
        return buildSummary(data);
    }
    @Override
    public void onItemClick(View view, int position, SystemRichTextMessage content, UIMessage message) {
       openUrl( view, position, content, message);
    }
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_system_rich_text_message, group, false);
        ViewHolder holder = new ViewHolder();
        holder.icon = ActUtil.findViewInView(view, R.id.iv);
        holder.titleView =  ActUtil.findViewInView(view, R.id.title_tv);
        holder.contentView =  ActUtil.findViewInView(view, R.id.content_tv);
        holder.sourceName =  ActUtil.findViewInView(view, R.id.source_name_tv);
        holder.sourceIcon =  ActUtil.findViewInView(view, R.id.source_iv);
        // bindRichText casts this tag back to ViewHolder, so binding a view that was not created
        // here would fail at that cast.
        view.setTag(holder);
        return view;
    }
    //会话列表中显示的内容
    public Spannable buildSummary(SystemRichTextMessage data) {
        return ConversationUtil.getSpannableSummaryContent(data);
    }

    public void openUrl(View view, int position, SystemRichTextMessage content, UIMessage message) {
        // A null message, or a URL that StrUtil reports as empty, makes the tap do nothing instead
        // of routing.
        if (null == content || StrUtil.isEmpty(content.getUrl())) {
            return;
        }
        String url = content.getUrl();
        RouteManager.open(view.getContext(), url);
    }
    public void bindRichText(View v, int position, SystemRichTextMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The image URL is passed on without checking, so what shows for a missing URL is decided
        // by ImageLoaderProxy.
        ImageLoaderProxy.getInstance().displayImage(data.getImg_url(), holder.icon);
        holder.titleView.setText(data.getTitle());
        holder.contentView.setText(data.getContent());
        // Both source fields always get a value, either the message's or the launcher icon and the
        // rich_text_source_name string, so a recycled row never keeps a previous message's source.
        if (!StrUtil.isEmpty(data.getSource_icon_url())){
            ImageLoaderProxy.getInstance().displayImage(data.getSource_icon_url(), holder.sourceIcon);
        }else{
            holder.sourceIcon.setImageResource(R.mipmap.ic_launcher);
        }
        if (!StrUtil.isEmpty(data.getSource_name())){
            holder.sourceName.setText(data.getSource_name());
        }else{
            holder.sourceName.setText(R.string.rich_text_source_name);
        }
    }
}
