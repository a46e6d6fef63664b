/*
 * Binds the neighbor plan card: the project sum and ranking from the top entry, a row of user
 * avatars or an info text when there are none, and two click targets that both open
 * NeighborPlanAct. The avatars come from collectAvatars, which substitutes a default image for
 * users who have none.
 */
package com.aldemex.activity.module.home.module;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.module.community.model.response.NeighborResponse;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class NeighborBinder extends BaseBinder {

    @Override
    public int getLayoutId() {
        return R.layout.module_neighbor;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object o) {
        NeighborResponse item = (NeighborResponse) o;
        bindNeighbor(baseViewHolder, item);
    }

    public void bindNeighbor(BaseViewHolder holder, final NeighborResponse item) {

        // Without a top entry, fixed placeholder text is written so no earlier values remain; with
        // one, the ranking is prefixed, e.g. ranking 3 shows "NO.3".
        if (item.top != null) {
            holder.setText(R.id.price_value_tv, item.top.project_sum);
            holder.setText(R.id.rank_value_tv, "NO." + item.top.ranking);
        } else {
            holder.setText(R.id.price_value_tv, "0.00");
            holder.setText(R.id.rank_value_tv, "暂无");
        }
        List<String> avatarArray = collectAvatars(item.users);
        LinearImageLayout imageView = (LinearImageLayout) holder.getView(R.id.line_image_layout);
        // An empty or missing user list leaves no avatars, so the info text is shown and the image
        // row is removed from the layout with GONE.
        if (avatarArray == null || (avatarArray.isEmpty())) {
            holder.setVisible(R.id.info_tv, true);
            imageView.setVisibility(View.GONE);
        } else {
            holder.setVisible(R.id.info_tv, false);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrls(avatarArray);
        }
        // The detail text and the whole module layout start the same activity, with no extras.
        holder.getView(R.id.detail_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), NeighborPlanAct.class);
                v.getContext().startActivity(intent);
            }
        });
        holder.getView(R.id.module_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), NeighborPlanAct.class);
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Returns a new list with one entry per user, in order; a null list gives an empty list. A
     * user with an empty avatar gets the default avatar chosen from their nickname, turned into a
     * string with String.valueOf.
     */
    private List<String> collectAvatars(List<NeighborResponse.NeighUserData> itemList) {
        List<String> avatarArray = new ArrayList<>();
        if (itemList != null) {
            for (NeighborResponse.NeighUserData item : itemList) {
                if (StrUtil.isEmpty(item.avatar)) {
                    avatarArray.add(String.valueOf(DefaultImageUtil.getDefaultAvatar(item.nickname)));
                } else {
                    avatarArray.add(item.avatar);
                }
            }
        }
        return avatarArray;
    }
}
