/*
 * Renders a trade notice as a centered card with an image, title, body and a fixed button label,
 * and opens the notice's URL on tap. newView inflates the layout and stores a ViewHolder as the
 * row tag, which bindData reads back to fill the views. The conversation-list summary comes from
 * ConversationUtil.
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
import com.aldemex.activity.module.im.message.TradeNoticeMsg;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Hides the portrait, progress and warning, centers the card, and shows the summary without the
 * sender's name.
 */
@ProviderTag(messageContent = TradeNoticeMsg.class,
        showPortrait = false,
        showProgress = false,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showWarning = false)
public class TradeNoticeMsgProvider extends IContainerItemProvider.MessageProvider<TradeNoticeMsg> {
    private static final String TAG = "TradeNoticeMsgProvider";

    @Override
    public void bindView(View v, int position, TradeNoticeMsg content, UIMessage message) {
        bindData( v, position, content,message);
    }
    @Override
    public Spannable getContentSummary(TradeNoticeMsg data) {
        return buildSummary(data);
    }
    @Override
    public void onItemClick(View view, int position, TradeNoticeMsg content, UIMessage message) {
        openUrl(view ,position, content,message);
    }
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_trade_notice_msg, group, false);

        ViewHolder holder = new ViewHolder();
        holder.icon = ActUtil.findViewInView(view, R.id.iv);
        holder.titleView = ActUtil.findViewInView(view, R.id.title_tv);
        holder.contentView = ActUtil.findViewInView(view, R.id.content_tv);
        holder.buttonView = ActUtil.findViewInView(view, R.id.button_tv);
        view.setTag(holder);
        return view;
    }
    //会话列表中显示的内容
    public Spannable buildSummary(TradeNoticeMsg data) {
        return ConversationUtil.getSpannableSummaryContent(data);
    }
    public void openUrl(View view, int position, TradeNoticeMsg content, UIMessage message) {
        // A null message, or a URL that StrUtil reports as empty, leaves the tap without
        // navigation.
        if (null ==content || StrUtil.isEmpty(content.getUrl())) {
            return;
        }
        String url = content.getUrl();
        RouteManager.open(view.getContext(), url);
    }
    public void bindData(View v, int position, TradeNoticeMsg data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        ImageLoaderProxy.getInstance().displayImage(data.getImg_url(), holder.icon);
        holder.titleView.setText(data.getTitle());
        holder.contentView.setText(data.getContent());
        // The button text is a fixed resource, not taken from the message; the tap itself is
        // handled by onItemClick.
        holder.buttonView.setText(R.string.look_over);
    }
    /**
     * Being static, the holder keeps no reference to the provider and holds only the views looked
     * up in newView.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView titleView;
        TextView contentView;
        TextView buttonView;
    }
}
