/*
 * Renders one car row in the car management list: the plate number with a separator inserted, the
 * status name, and a delete button in edit mode or an arrow otherwise.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonViewHolder;
import com.aldemex.activity.common.widget.view.card.BaseCard;
import com.aldemex.activity.model.response.Car;

public class CardCar extends BaseCard<Car> implements CarManagerMultiAdapter.OnSetEditModeListener {
    /**
     * Set through the adapter's edit-mode callback and read only in bindData, so a change shows
     * once rows are bound again.
     */
    public boolean editMode;

    @Override
    public void onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adp_item_car_manage;
    }

    @Override
    public void bindData(CommonViewHolder holder, final Car car) {
        holder.setText(R.id.car_number_tv, formatCarNumber(car.getNumber()));
        holder.setText(R.id.status_tv, car.getStatus_name());
        holder.setGone(R.id.delete_btn, !editMode);
        holder.setGone(R.id.arrow_img, editMode);
    }

    /**
     * Inserts the R.string.dot text after the first two characters, so a seven-character number
     * becomes its first two characters, the dot text, then the other five; numbers of two
     * characters or fewer come back unchanged.
     */
    public final String formatCarNumber(String number) {
        int strLength = number.length();
        if (strLength > 2) {
            String prefix = number.substring(0, 2);
            String rest = number.substring(2, strLength);

            return prefix + App.getInstance().getString(R.string.dot) + rest;
        }

        return number;
    }
}
