/*
 * Lays the header entries out in one horizontal list and turns each entry's type into a label and
 * a tap action. Callers push entries through setData, and the view keeps no state beyond the
 * adapter's copy of them.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.route.RouteDispatch;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab's header row (CommunityHomeFragment): the user's latest chats, then the new
 * neighbours or the entry to all chats, from NeighborSocialHelper.getHeaders(). A chat opens its
 * conversation; the other entries open the neighbours' chat list.
 */
public class CommunityHeaderView extends LinearLayout {
    private final QuickAdapter<CommunityHeaderData> adapter;

    public CommunityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.community_header, this, true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so entries read from left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new QuickAdapter<CommunityHeaderData>(R.layout.community_header_conversation_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommunityHeaderData item) {
                // Only chat entries carry a conversation, so their title comes from it; neighbour
                // and all entries get fixed labels.
                holder.setText(R.id.title_tv, item.type == CommunityHeaderData.TYPE_CONVERSATION
                        ? item.conversation.getUIConversationTitle()
                        : item.type == CommunityHeaderData.TYPE_NEIGHBORS ? "新邻居" : "全部");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            CommunityHeaderData item = adapter.getItem(position);
            // Only chats open a conversation directly; neighbour and all entries share one route
            // to the neighbour chat list.
            if (item.type == CommunityHeaderData.TYPE_CONVERSATION) {
                NeighborSocialHelper.openConversation(view.getContext(), item.conversation);
            } else {
                RouteDispatch.getInstance().dispatch(view.getContext(), "zze://aldemex.com/community/neighbor_social/list");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<CommunityHeaderData> headers) {
        // The list is copied so that later changes to the caller's list do not reach the adapter;
        // null is passed on unchanged.
        adapter.setNewData(headers == null ? null : new ArrayList<>(headers));
    }
}
