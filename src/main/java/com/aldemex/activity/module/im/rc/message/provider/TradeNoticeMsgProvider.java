/*
 * Renders a custom trade-notice message as a centred card in a RongCloud conversation, with no
 * portrait, progress or warning indicator. newView inflates the card and stores its four child
 * views in a ViewHolder set as the view's tag. bindView later reads that tag back, so it only
 * works on views created by newView. Tapping the card hands its URL to the app's route dispatcher,
 * and a long press does nothing.
 */
package com.aldemex.activity.module.im.rc.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.module.im.rc.message.TradeNoticeMsg;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * These flags make the kit centre the item horizontally and hide the portrait, send progress and
 * failure warning; messageContent ties this provider to TradeNoticeMsg.
 */
@ProviderTag(showPortrait = false, showProgress = false, showSummaryWithName = false, showWarning = false, centerInHorizontal = true, messageContent = TradeNoticeMsg.class)
public class TradeNoticeMsgProvider extends IContainerItemProvider.MessageProvider<TradeNoticeMsg> {
    private static final String TAG = "TradeNoticeMsgProvider";

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the layout's root layout_* attributes are not applied
        // against viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_trade_notice_msg, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.iv = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        viewHolder.titleTv = (TextView) ActUtil.findViewInView(view, R.id.title_tv);
        viewHolder.contentTv = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        viewHolder.buttonTv = (TextView) ActUtil.findViewInView(view, R.id.button_tv);
        // bindView casts getTag() straight to ViewHolder, so this tag is the only link between the
        // two methods.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public Spannable getContentSummary(TradeNoticeMsg data) {
        return ConversationUtil.getSpannableSummaryContent(data);
    }

    @Override
    public void onItemClick(View view, int position, TradeNoticeMsg content, UIMessage message) {
        // A null message or an empty URL makes the tap do nothing.
        if (content != null) {
            if (!StrUtil.isEmpty((CharSequence) content.getUrl())) {
                RouteDispatch.getInstance().dispatch(view.getContext(), content.getUrl());
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position, TradeNoticeMsg content, UIMessage message) {

    }

    @Override
    public void bindView(View v, int position, TradeNoticeMsg content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Unlike onItemClick, content is not null-checked here.
        ImageLoaderProxy.getInstance().displayImage(content.getImg_url(), viewHolder.iv);
        viewHolder.titleTv.setText(content.getTitle());
        viewHolder.contentTv.setText(content.getContent());
        // The button label is always this fixed string resource and is never taken from the
        // message.
        viewHolder.buttonTv.setText(R.string.look_over);
    }

    private static class ViewHolder {
        ImageView iv;
        TextView titleTv;
        TextView contentTv;
        TextView buttonTv;
    }
}
