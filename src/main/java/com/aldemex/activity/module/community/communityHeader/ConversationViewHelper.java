package com.aldemex.activity.module.community.communityHeader;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.aldemex.activity.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.imkit.model.UIConversation;
import io.rong.message.TextMessage;

/**
 * Shows one chat of the neighbours' list in a row (neighbor_social_conversation_item): its title,
 * its draft or last text and when it came; a tap on the row goes to the given listener.
 */
public class ConversationViewHelper {

    public static void bindHolder(Context context, BaseViewHolder holder, UIConversation conversation,
                                  View.OnClickListener onClick) {
        holder.setText(R.id.conversation_title, conversation.getUIConversationTitle());
        String text = conversation.getDraft();
        if (TextUtils.isEmpty(text) && conversation.getMessageContent() instanceof TextMessage) {
            text = ((TextMessage) conversation.getMessageContent()).getContent();
        }
        holder.setText(R.id.conversation_content, text == null ? "" : text);
        long time = conversation.getUIConversationTime();
        holder.setText(R.id.conversation_time, time <= 0 ? "" : DateUtils.getRelativeTimeSpanString(time));
        holder.itemView.setOnClickListener(onClick);
    }

    /** How the row shows the chat's unread messages (NeighborSocialHelper puts the community chat after them). */
    public static UIConversation.UnreadRemindType getUnreadRemindTypeOf(UIConversation conversation) {
        return conversation.getUnReadType();
    }
}
