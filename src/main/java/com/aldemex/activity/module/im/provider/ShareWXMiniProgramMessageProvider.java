/*
 * Renders a mini program share card with the same layout and view ids as the rich text card, so
 * newView and bindShare mirror RichTextMessageProvider line for line. newView keeps the looked-up
 * views in a ViewHolder tag, and bindShare fills the image, title and body and falls back to
 * defaults for the source icon and name. A tap passes the message's mini program original id and
 * path to ShareUtils.openMiniProgram. Unlike the rich text provider, the tap checks only that the
 * message is not null and does not check its fields.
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
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.module.im.message.ShareWXMiniProgramMessage;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = ShareWXMiniProgramMessage.class)
public class ShareWXMiniProgramMessageProvider extends IContainerItemProvider.MessageProvider {
    private static final String TAG = "ShareWXMiniProgramMessageProvider";

    @Override
    public void bindView(View view, int i, MessageContent content, UIMessage uiMessage) {
        bindShare(view, i, (ShareWXMiniProgramMessage) content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((ShareWXMiniProgramMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (ShareWXMiniProgramMessage) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflates the rich text layout, so both card types share one layout, and changing its
        // view ids affects both providers.
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_rich_text_msg, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        holder.title = (TextView) ActUtil.findViewInView(view, R.id.title_tv);
        holder.content = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        holder.sourceName = (TextView) ActUtil.findViewInView(view, R.id.source_name_tv);
        holder.sourceIcon = (ImageView) ActUtil.findViewInView(view, R.id.source_iv);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(ShareWXMiniProgramMessage content) {
        return ConversationUtil.getSpannableSummaryContent(content);
    }

    public void handleClick(View view, int i, ShareWXMiniProgramMessage richTextMessage, UIMessage uiMessage) {
        if (richTextMessage != null) {
            // Id and path are passed as they are; empty values are not filtered here.
            ShareUtils.getInstance().openMiniProgram(richTextMessage.getMiniProgramOriginalId(), richTextMessage.getPath());
        }
    }

    public void bindShare(View view, int i, ShareWXMiniProgramMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Image, title and body are set on every bind, overwriting whatever a recycled view
        // showed.
        ImageLoaderProxy.getInstance().loadImage(content.getImg_url(), holder.image);
        holder.title.setText(content.getTitle());
        holder.content.setText(content.getContent());
        // Without an icon url the launcher icon is set as background, not as the image source, and
        // any image loaded earlier into a recycled view is cleared.
        if (!StrUtil.isEmpty(content.getSource_icon_url())) {
            ImageLoaderProxy.getInstance().loadImage(content.getSource_icon_url(), holder.sourceIcon);
        } else {
            holder.sourceIcon.setImageDrawable(null);
            holder.sourceIcon.setBackgroundResource(R.mipmap.ic_launcher);
        }
        // An empty source name falls back to rich_text_source_name, the same default text the rich
        // text cards use.
        if (!StrUtil.isEmpty(content.getSource_name())) {
            holder.sourceName.setText(content.getSource_name());
        } else {
            holder.sourceName.setText(R.string.rich_text_source_name);
        }
    }

    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView content;
        ImageView sourceIcon;
        TextView sourceName;
    }
}
