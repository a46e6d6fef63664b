/*
 * Renders one label row by putting the label text of a LabelData into the row's label view.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.widget.view.card.BaseCard;
import com.aldemex.activity.module.user.model.response.LabelData;

public class CardLabel extends BaseCard<LabelData> {
    @Override
    public int getLayoutId() {
        return R.layout.recycler_label_item_layout;
    }

    @Override
    public void bindData(CommonViewHolder holder, LabelData data) {
        holder.setText(R.id.label_tv, data.label);
    }
}
