/*
 * Shows notice messages as a centred line with no portrait, progress or warning, and opens the
 * message's URL when tapped. newView builds a ViewHolder kept in the view tag. bindView turns the
 * message text, plus an optional highlighted action, into HTML for the text view. onItemClick
 * hands a non-empty URL to RouteDispatch.
 */
package com.aldemex.activity.module.im.rc.message.provider;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.module.im.message.NoticeActionMsg;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = NoticeActionMsg.class,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false,
        showProgress = false,
        showWarning = false
)
public class NoticeActionMsgProvider extends IContainerItemProvider.MessageProvider<NoticeActionMsg> {
    private static final String TAG = "NoticeActionMsgProvider";

    public NoticeActionMsgProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_notice_action_msg, (ViewGroup) null);
        ViewHolder holder = new ViewHolder();
        holder.ll = (LinearLayout) ActUtil.findViewInView(view, R.id.ll);
        holder.contentTv = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(NoticeActionMsg content) {
        return ConversationUtil.getSpannableSummaryContent(content);
    }

    @Override
    public void onItemClick(View view, int position, NoticeActionMsg content, UIMessage message) {
        // A tap is ignored when there is no message or its URL is null or empty. Only messages
        // that carry a link navigate, and they use the tapped view's context.
        if(content != null && !StrUtil.isEmpty(content.getUrl())) {
            RouteDispatch.getInstance().dispatch(view.getContext(), content.getUrl());
        }

    }

    @Override
    public void bindView(View view, int position, NoticeActionMsg content, UIMessage message) {
        NoticeActionMsgProvider.ViewHolder holder = (NoticeActionMsgProvider.ViewHolder)view.getTag();
        String notice = content.getContent();
        // When an action is present it is appended after a space, in bold with a fixed colour. For
        // content "Your visit is booked" and action "Details" the string becomes "Your visit is
        // booked <b><font color="#7b94c8">Details</font></b>".
        if(!TextUtils.isEmpty(content.getAction())) {
            notice = notice + " <b><font color=\"#7b94c8\">" + content.getAction() + "</font></b>";
        }

        // The content also passes through Html.fromHtml, so any markup characters in it are
        // interpreted rather than shown literally.
        holder.contentTv.setText(Html.fromHtml(notice));
    }

    @Override
    public void onItemLongClick(View view, int position, NoticeActionMsg content, UIMessage message) {
    }

    private static class ViewHolder {
        LinearLayout ll;
        TextView contentTv;

        private ViewHolder() {
        }
    }
}
