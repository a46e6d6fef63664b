/*
 * Draws a GroupListData card as a horizontal strip of recommended groups and builds a new group
 * adapter on each bind.
 */
package com.aldemex.activity.module.community.CardTest;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.community.CardTest.communityDemo.GroupListData;
import com.aldemex.activity.module.community.communityHeader.GroupRecommendViewHolder;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import java.util.List;

public class GroupListCardHelper implements ICardHelper<GroupListData> {

    public static GroupListCardHelper create() { return new GroupListCardHelper(); }

    @Override
    public int getLayoutResId() { return R.layout.widget_group_list_layout_for_community ; }

    @Override
    public void bindData(BaseViewHolder holder, GroupListData t) {
        // A null item or a null group list changes nothing, so the recycled view keeps whatever it
        // showed before.
        if(t != null && t.getGroups() != null) {
            List<GroupInfo> groupList = t.getGroups();
            RecyclerView recyclerView = holder.getView(R.id.view_pager);
            // The layout manager and the 10-unit transparent divider are set only on this view's
            // first bind; holders are reused, so adding the decoration on every bind would stack
            // dividers.
            if(recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(recyclerView.getContext(), R.color.transparent, 10));
            }
            // A new adapter over the same list object is set on every bind.
            recyclerView.setAdapter(new GroupRecommendViewHolder.GroupAdapter(groupList));
        }
    }
}
