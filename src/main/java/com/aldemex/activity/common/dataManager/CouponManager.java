/*
 * Helpers around the coupon service: detecting a coupon in a response, posting a coupon request,
 * sending a mission request through MissionDataManager's coupon path, and opening
 * CouponDialogActivity from a coupon response.
 */
package com.aldemex.activity.common.dataManager;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.model.response.CouponWinResponse;
import com.aldemex.activity.module.shoppingMall.coupon.CouponDialogActivity;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;

public class CouponManager {

    public static CouponManager instance;

    public static CouponManager getInstance() {
        // Creates the instance lazily under a class lock, so concurrent first calls still produce
        // one instance.
        synchronized (CouponManager.class) {
            if (instance == null) {
                instance = new CouponManager();
            }
        }
        return instance;
    }

    public CouponNewApiService couponApi = HttpManager.getInstance().createService(CouponNewApiService.class);

    public boolean hasCoupon(JsonObject jsonObject) {
        // Returns false for a null object, a missing coupon key or an explicit JSON null value.
        return jsonObject != null && jsonObject.has("coupon") && !jsonObject.get("coupon").isJsonNull();
    }

    public void postCoupon(RxManager rxManager, String json, ReUseSubscriber<HttpResultNew<CouponWinResponse>> subscriber) {
        rxManager.subscribe(couponApi.postCoupon(HttpUtil.stringToJsonBody(json)), subscriber);
    }

    public void requestMission(JsonObject jsonObject) {
        // Takes the coupon path with no error callback, and handleMission makes it absorb coupon
        // errors.
        MissionDataManager.getInstance().handleMission(jsonObject, null, true);
    }

    public void showCouponDialog(JsonObject jsonObject, JsonObject responseObject) {
        if (responseObject.has("coupon")) {
            JsonObject couponObject = responseObject.get("coupon").getAsJsonObject();
            // Expects coupon to be an object that carries both tips and release_batch as strings.
            String couponDes = couponObject.get("tips").getAsString();
            String batch = couponObject.get("release_batch").getAsString();
            // Mutates the caller's request object; the whole object, including release_batch, is
            // then serialized into the dialog's arguments.
            jsonObject.addProperty("release_batch", batch);
            CouponDialogActivity.launch(BaseAppManager.getInstance().getCurrentActivity(), couponDes, batch, jsonObject.toString());
        }
    }
}
