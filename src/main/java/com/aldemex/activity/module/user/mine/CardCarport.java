/*
 * Renders one carport row with its parking name and a delete button that shows only in edit mode;
 * the flag is set through onEditModeChanged and takes effect when rows are bound again.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.widget.view.card.BaseCard;
import com.aldemex.activity.model.response.CarResponse;

public class CardCarport extends BaseCard<CarResponse.CarportData> implements CarManagerMultiAdapter.OnSetEditModeListener {
    public boolean editMode;

    @Override
    public void onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adp_item_carport_manager;
    }

    @Override
    public void bindData(CommonViewHolder holder, CarResponse.CarportData carportData) {
        holder.setText(R.id.name_tv, carportData.parking_name);
        holder.setGone(R.id.delete_btn, !editMode);
    }
}
