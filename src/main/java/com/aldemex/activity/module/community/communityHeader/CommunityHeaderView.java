package com.aldemex.activity.module.community.communityHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.common.route.RouteDispatch;

import java.util.List;

/**
 * The community header row: one entry per header NeighborSocialHelper builds (a chat, the
 * neighbours, or all chats); a tap opens the chat, or the neighbour social list.
 */
public class CommunityHeaderView extends LinearLayout {

    public CommunityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindData(List<CommunityHeaderData> headers) {
        removeAllViews();
        if (headers == null) {
            return;
        }
        for (final CommunityHeaderData header : headers) {
            TextView entry = new TextView(getContext());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(16, 16, 16, 16);
            if (header.type == CommunityHeaderData.TYPE_CONVERSATION) {
                entry.setText(header.conversation.getUIConversationTitle());
                entry.setOnClickListener(v -> NeighborSocialHelper.openConversation(getContext(), header.conversation));
            } else {
                entry.setText(header.type == CommunityHeaderData.TYPE_NEIGHBORS ? "邻居 " + header.neighbors.size() : "全部");
                entry.setOnClickListener(v -> RouteDispatch.getInstance().dispatch(getContext(), "zze://aldemex.com/community/neighbor_social/list"));
            }
            addView(entry);
        }
    }
}
