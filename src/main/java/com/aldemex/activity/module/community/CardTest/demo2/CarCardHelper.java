/*
 * Card binder for car rows that shows a masked plate number and a status, and switches between a
 * delete button and an arrow according to an edit flag. One shared instance holds that flag.
 * getInstance and onEditModeChanged both overwrite it, and bindData reads it, so rows bound after
 * a change show the new mode.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.module.community.CardTest.ICardHelper;
import com.aldemex.activity.module.user.mine.CarManagerMultiAdapter;

public class CarCardHelper implements ICardHelper<Car>, CarManagerMultiAdapter.OnSetEditModeListener {
    private static CarCardHelper instance = null;
    private boolean editMode = false;
    private CarCardHelper(boolean editMode) {
        this.editMode = editMode;
    }

    public static CarCardHelper getDefault() {
        return getInstance(false);
    }

    public static CarCardHelper getInstance(boolean editMode) {
        // The first call fixes the instance. Later calls reuse it and only replace editMode, so
        // every holder of the reference sees the new flag.
        if (instance == null) {
            instance = new CarCardHelper(editMode);
        } else {
            instance.editMode = editMode;
        }
        return instance;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adp_item_car_manage;
    }

    @Override
    public void bindData(BaseViewHolder helper, Car item) {
        helper.setText(R.id.car_number_tv, maskNumber(item.getNumber()));
        helper.setText(R.id.status_tv, item.getStatus_name());
        // Edit mode shows the delete button and hides the arrow, and the reverse holds otherwise.
        helper.setGone(R.id.delete_btn, !editMode);
        helper.setGone(R.id.arrow_img, editMode);
    }


    @Override
    public void onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
    }

    private String maskNumber(String number) {
        // number must be non-null. It splits after the first two characters and inserts the dot
        // string resource, so "AB1234" becomes "AB" + dot + "1234". Strings of two or fewer
        // characters are returned unchanged.
        int len = number.length();
        if (len > 2) {
            String first1 = number.substring(0, 2);
            String last1 = number.substring(2, len);
            return first1 + App.getInstance().getString(R.string.dot) + last1;
        }

        return number;
    }
}
