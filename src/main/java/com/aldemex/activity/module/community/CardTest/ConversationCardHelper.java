/*
 * Card binder for chat conversation rows: it supplies the row layout and, on bind, passes the view
 * holder and conversation to ConversationViewHelper with a click listener that opens that
 * conversation through NeighborSocialHelper. Instances come only from create, since the
 * constructor is private.
 */
package com.aldemex.activity.module.community.CardTest;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.module.community.communityHeader.ConversationViewHelper;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialHelper;

import io.rong.imkit.model.UIConversation;

public class ConversationCardHelper implements ICardHelper<UIConversation> {
    private ConversationCardHelper(){}

    public static ConversationCardHelper create() {
        return new ConversationCardHelper();
    }
    @Override
    public void bindData(final BaseViewHolder holder, final UIConversation data) {
        ConversationViewHelper.bindHolder(holder.itemView.getContext(), holder, data,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this bind's holder and conversation, and each bind passes a new
                        // listener, so a click opens the conversation last bound to the row.
                        NeighborSocialHelper.openConversation(holder.itemView.getContext(), data);
                    }
                }
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.neighbor_social_conversation_item;
    }
}
