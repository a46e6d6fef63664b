/*
 * Extends the SDK conversation list adapter to change how unread messages are shown for discussion
 * conversations; view creation is left to the parent.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapterEx extends ConversationListAdapter {

    protected ConversationListAdapterEx() {
        super(null);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View convertView = super.newView(context, position, group);

        return convertView;
    }

    @Override
    protected void bindView(View view, int position, UIConversation uiConversation) {
        // Discussion rows are switched to REMIND_ONLY before the parent binds, so the parent
        // renders them with that unread type. Null items go straight to the parent.
        if (uiConversation != null) {
            if (uiConversation.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                uiConversation.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
            }
        }
        super.bindView(view, position, uiConversation);
    }
}
