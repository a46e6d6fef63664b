/*
 * Draws a NeighborListData card as a horizontal list of neighbors. Each row shows an avatar, a
 * name, an optional relation label and a greeting button styled by whether the neighbor can reply.
 * The factory chooses between two card layouts, and the manager registers the one made with type
 * 2. Each bind builds a new inner adapter, and its convert fills one neighbor row.
 */
package com.aldemex.activity.module.community.CardTest;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.community.CardTest.communityDemo.NeighborListData;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.util.List;

public class NeighborCardHelper implements ICardHelper<NeighborListData> {
    /**
     * Set at construction and returned as the card's item type, so instances with different ids
     * give different view types.
     */
    public int layoutResId;

    public NeighborCardHelper(int resId) { layoutResId = resId; }

    public static NeighborCardHelper create(int type) {
        // Only type 1 selects widget_neighbor_layout; any other value, including the 2 the manager
        // passes, selects the community layout.
        if(type == 1) {
            return new NeighborCardHelper(R.layout.widget_neighbor_layout);
        } else {
            return new NeighborCardHelper(R.layout.widget_neighbor_layout_for_community);
        }
    }

    @Override
    public int getLayoutResId() { return layoutResId; }

    @Override
    public void bindData(BaseViewHolder holder, NeighborListData t) {
        // Null data or a null neighbor list leaves the recycled card as it was.
        if(t != null && t.getNeighbors() != null) {
            List<Neighbor> neighborList = t.getNeighbors();
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            // Setup runs once per RecyclerView; the holder is reused across binds, and adding the
            // divider each time would stack decorations.
            if(recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(recyclerView.getContext(), R.color.transparent, 10));
            }
            // A fresh adapter on each bind, over the same list object and not a copy.
            QuickAdapter neighborAdapter = new QuickAdapter<Neighbor>(R.layout.widget_neighbor_item, neighborList) {
                @Override
                public void convert(BaseViewHolder helper, final Neighbor item) {
                    // The avatar gets item.user even when it is null; only the name handling below
                    // checks for null.
                    ZZEAvatarView avatarView = helper.getView(R.id.head_img);
                    avatarView.setUser(item.user);
                    User user = item.user;
                    // When user is null, the name text is cleared in this bind.
                    if (user != null) {
                        helper.setText(R.id.name_tv, user.name);
                    } else {
                        // Clearing the name instead of skipping it matters because rows are
                        // recycled and would otherwise keep the previous neighbor's name.
                        helper.setText(R.id.name_tv, "");
                    }
                    String relation = item.relation;
                    // Relation view is hidden when StrUtil.isEmpty(relation) is true, otherwise shown
                    // with the text.
                    if (StrUtil.isEmpty(relation)) {
                        helper.setVisible(R.id.relation_tv, false);
                    } else {
                        helper.setVisible(R.id.relation_tv, true);
                        helper.setText(R.id.relation_tv, relation);
                    }
                    final TextView actionTextView = helper.getView(R.id.action_tv);
                    LottieAnimationView animationView = helper.getView(R.id.lottie_animation_view);

                    Context context = actionTextView.getContext();
                    // canReply picks both label and style: true gives say_hi on the red background
                    // with the primary text color, and false gives click_to_im on grey with the
                    // common text color.
                    if(item.canReply) {
                        actionTextView.setText(R.string.say_hi);
                        actionTextView.setBackgroundResource(R.drawable.selector_shape_red_big_round_background);
                        actionTextView.setTextColor(ContextCompat.getColor(context, R.color.selector_common_primary_text));
                    } else {
                        actionTextView.setText(R.string.click_to_im);
                        actionTextView.setBackgroundResource(R.drawable.selector_shape_grey_big_round_background);
                        actionTextView.setTextColor(ContextCompat.getColor(context, R.color.selector_common_text));
                    }
                    actionTextView.setText(item.canReply ? R.string.say_hi : R.string.click_to_im);
                    actionTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only reads the reply flag; no click action is performed
                            if (item.canReply) {
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(neighborAdapter);
        }
    }
}
