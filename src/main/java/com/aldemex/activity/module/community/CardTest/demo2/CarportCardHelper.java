/*
 * Draws carport rows from layout adp_item_carport_manager, with the parking name in name_tv and a
 * delete button shown only in edit mode. One shared instance is kept, and its edit flag is set by
 * getInstance(boolean) or onEditModeChanged.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.community.CardTest.ICardHelper;
import com.aldemex.activity.module.user.mine.CarManagerMultiAdapter;

public class CarportCardHelper implements ICardHelper<CarResponse.CarportData>, CarManagerMultiAdapter.OnSetEditModeListener {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static CarportCardHelper instance;

    private boolean editMode;

    private CarportCardHelper(boolean editMode) {
        this.editMode = editMode;
    }

    public static CarportCardHelper getInstance() {
        return getInstance(false);
    }

    /**
     * An existing instance is reused, but its editMode is overwritten, so getInstance() alone
     * resets it to false.
     */
    public static CarportCardHelper getInstance(boolean editMode) {
        if (instance == null) {
            instance = new CarportCardHelper(editMode);
        } else {
            instance.editMode = editMode;
        }
        return instance;
    }

    @Override
    public void bindData(BaseViewHolder helper, CarResponse.CarportData item) {
        helper.setText(R.id.name_tv, item.parking_name);

        // Hidden with gone, not invisible, when edit mode is off.
        helper.setGone(R.id.delete_btn, !editMode);
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adp_item_carport_manager;
    }

}
