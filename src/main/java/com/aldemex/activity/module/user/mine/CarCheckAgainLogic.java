/*
 * Handles changing a car's verification when its plate is already bound to another user's mobile
 * number. showChangeVerifyDialog asks for that number, and checkDuplicate sends it to the server
 * with the car id. When the server accepts the number, CarCheckActivity opens in re-check mode
 * with the car and number as extras. The host activity and its RxManager are held for the dialog,
 * the request subscription and navigation.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.oldResponse.PostCarDuplicateCheck;
import com.aldemex.activity.model.response.Car;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

public class CarCheckAgainLogic {

    /**
     * Host for the dialog and navigation. checkDuplicate also casts it to IInteractorView, so it
     * must implement that interface.
     */
    public Activity activity;
    public RxManager rxManager;

    public static CarCheckAgainLogic create(Activity activity, RxManager rxManager) {
        return new com.aldemex.activity.module.user.mine.CarCheckAgainLogic(activity, rxManager);
    }

    public CarCheckAgainLogic(Activity activity, RxManager rxManager) {
        this.activity = activity;
        this.rxManager = rxManager;
    }

    /**
     * The message and the hint show the number tail stored on the car; for example, a tail of 1234
     * gives the hint *** **** 1234. Confirming with empty input only shows a toast, and any other
     * input goes to checkDuplicate unchanged.
     */
    public void showChangeVerifyDialog(Car car) {
        String verifiedByMobile = car.getVerified_by_mobile();
        DialogUtil.showParamDialog(new DialogUtil.Param(activity)
                .withTitle("认证变更")
                .withMessage("该车牌已被手机尾号" + verifiedByMobile + "的用户认证绑定，请输入此手机号以申请认证信息变更")
                .withCancelText("取消")
                .withConfirmText("继续")
                .withHint("*** **** " + verifiedByMobile)
                .withCallback(new DialogUtil.Callback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String msg) {
                        if (!StrUtil.isEmpty(msg)) {
                            checkDuplicate(car, msg);
                        } else {
                            ToastUtils.getInstance().showText("请输入手机号");
                        }
                    }
                }));
    }

    /**
     * Posts the entered mobile under the car's id. If the response marks it valid,
     * CarCheckActivity opens with car_data, is_car_check_again set to true, and the mobile, which
     * that screen adds to its verify request. A CarAddSuccessAct host is finished as well, while
     * any other host stays. An invalid number shows a toast, and failures are ignored.
     */
    public final void checkDuplicate(Car car, String mobile) {
        UserApiService mUserApiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        rxManager.subscribe(mUserApiService.postCarDuplicateCheck(car.getId(), params),
                new RxSubscriber<HttpResultNew<PostCarDuplicateCheck>>((IInteractorView) activity) {
                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onSuccess(HttpResultNew<PostCarDuplicateCheck> carDuplicateCheckHttpResult) {
                        Logger.logDebug("车辆违章信息：" + carDuplicateCheckHttpResult.getData().toString());
                        boolean mobileValid = carDuplicateCheckHttpResult.getData().isMobile_is_valid();
                        if (mobileValid) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("car_data", car);
                            bundle.putBoolean("is_car_check_again", true);
                            bundle.putString("car_check_again_mobile", mobile);
                            if (activity.getClass().getName().equals(CarAddSuccessAct.class.getName())) {
                                goToAndFinish(CarCheckActivity.class, bundle);
                            } else {
                                goTo(CarCheckActivity.class, bundle);
                            }
                        } else {
                            ToastUtils.getInstance().showTextWithIcon("手机号不正确", R.mipmap.toast_wrong);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Starts clazz from the host, attaching the bundle only when it is not null.
     */
    public void goTo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Works like goTo but also finishes the host, so pressing back does not return to it.
     */
    public void goToAndFinish(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
