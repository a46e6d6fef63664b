/*
 * Opens a private conversation with a neighbor when tapped, using the neighbor's IM id and the
 * context of the holder's container view.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.view.View;

import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.im.ui.ConversationAct;

import io.rong.imlib.model.Conversation;

class ChatClickListener implements View.OnClickListener{
    SayHiViewHolder holder;
    Neighbor neighbor;

    @Override
    public void onClick(View v) {
        ConversationAct.launch(holder.container.getContext(), Conversation.ConversationType.PRIVATE, neighbor.user.imId);
    }
}
