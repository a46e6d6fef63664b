/*
 * Shows notice messages as centred text with no portrait, progress or warning marks and a summary
 * without the sender name, as the ProviderTag flags set. bindNotice joins the message content with
 * an optional action label in bold blue and sets the result as HTML on the content text view. It
 * reads that view from the ViewHolder that newView stores in the tag. A tap on the item routes to
 * the message url through RouteManager when one is present.
 */
package com.aldemex.activity.module.im.provider;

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
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.module.im.message.NoticeActionMsg;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(
        messageContent = NoticeActionMsg.class,
        showProgress = false,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false)
public class NoticeActionMsgProvider extends IContainerItemProvider.MessageProvider {
    private static final String TAG = "NoticeActionMsgProvider";

    @Override
    public void bindView(View view, int i, MessageContent content, UIMessage uiMessage) {
        bindNotice(view, i, (NoticeActionMsg) content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((NoticeActionMsg) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (NoticeActionMsg) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_notice_action_msg, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.container = (LinearLayout) ActUtil.findViewInView(view, R.id.ll);
        holder.contentText = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(NoticeActionMsg content) {
        return ConversationUtil.getSpannableSummaryContent(content);
    }

    public void handleClick(View view, int i, NoticeActionMsg noticeActionMsg, UIMessage uiMessage) {
        // A null message or an empty url makes the tap do nothing.
        if (noticeActionMsg != null && !StrUtil.isEmpty(noticeActionMsg.getUrl())) {
            RouteManager.route(view.getContext(), noticeActionMsg.getUrl());
        }
    }

    public void bindNotice(View view, int i, NoticeActionMsg content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String html = content.getContent();
        // For example, content "Order shipped" with action "View" becomes "Order shipped" plus a
        // space and "View" wrapped in bold and font color #7b94c8 tags; with an empty action only
        // the content is used.
        if (!TextUtils.isEmpty(content.getAction())) {
            html += " " +"<b><font color=\"#7b94c8\">" + content.getAction() + "</font></b>";
        }
        // When the html is empty the text is cleared, so a recycled view does not keep its previous
        // message's text.
        if (!StrUtil.isEmpty(html)) {
            // Html.fromHtml turns the tags into styled spans, so the action shows bold and
            // coloured in the text view.
            holder.contentText.setText(Html.fromHtml(html));
        } else {
            holder.contentText.setText("");
        }
    }

    /**
     * Filled once in newView; bindNotice writes only to contentText.
     */
    private static class ViewHolder {
        LinearLayout container;
        TextView contentText;
    }
}
