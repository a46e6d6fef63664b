/*
 * Dialog callback: confirming sends the car to the owner check screen when it has no verifying
 * mobile, otherwise to the re-check logic, and cancelling finishes the activity.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;

import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.response.Car;
import com.aldemex.libvanke.util.StrUtil;

// 添加车辆
class CarAddActivity$5 implements DialogUtil.Callback {
    /**
     * Both fields are read in the callbacks but never assigned here, so whoever builds this
     * callback must set them before the dialog can fire.
     */
    public Car car;
    public CarAddActivity activity;

    @Override
    public void onOk(String edit) {
        String busPhone = car.getVerified_by_mobile();
        // A null or empty mobile both count as unverified.
        if (busPhone == null || StrUtil.isEmpty(busPhone)) {
            // 手机号无介入，显示车主认证界面
            Bundle bundle = new Bundle();
            bundle.putParcelable("car_data", car);
            CarAddActivity.goThenKill(activity, CarCheckActivity.class, bundle);
        } else {
            // 有业主手机号
            CarCheckAgainLogic logic = CarCheckAgainLogic.create(activity, CarAddActivity.rxManagerOf(activity));
            logic.checkAgain(car);
        }
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
