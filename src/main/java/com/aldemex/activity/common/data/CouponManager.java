/*
 * Singleton that sends coupon requests and reports coupon results. requestCoupon posts an
 * operation code with shared HTTP headers to CouponNewApiService, and the caller's subscriber
 * receives the result. The package-level helpers detect a non-null "coupon" object in a JSON
 * response and open CouponDialogActivity on the current activity with its tips and release batch.
 * reportCoupon forwards the coupon JSON to MissionDataManager.
 */
package com.aldemex.activity.common.data;

import com.google.gson.JsonObject;
import com.aldemex.activity.act.shoppingMall.coupon.CouponDialogActivity;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.model.response.CouponWinResponse;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;

import rx.Subscriber;

public class CouponManager {
    /**
     * The instance is created lazily on the first getInstance call.
     */
    private static CouponManager instance;
    private CouponNewApiService couponApi;

    /**
     * The lock is taken on every call, so creation happens at most once across threads.
     */
    public static CouponManager getInstance() {
        synchronized (CouponManager.class) {
            if (instance == null) {
                instance = new CouponManager();
            }
        }
        return instance;
    }


    /**
     * The API service is built once and reused for every request.
     */
    private CouponManager() {
        couponApi = HttpManager.getInstance().createService(CouponNewApiService.class);
    }

    public void reportCoupon(JsonObject couponObject) {
        MissionDataManager.getInstance().requestMission(couponObject, null, true);
    }

    /**
     * A missing key and an explicit JSON null both count as no coupon.
     */
    boolean hasCoupon(JsonObject response) {
        return response != null && response.has("coupon") && !response.get("coupon").isJsonNull();
    }

    /**
     * Expects "coupon" to be an object with string fields tips and release_batch. release_batch is
     * copied into couponObject before couponObject is serialised, so the dialog receives it too.
     */
    void showCouponDialog(JsonObject couponObject, JsonObject result) {
        if (result.has("coupon")) { // 显示优惠券弹窗
            JsonObject coupon = result.get("coupon").getAsJsonObject();
            String couponString = coupon.get("tips").getAsString();
            String releaseBatch = coupon.get("release_batch").getAsString();
            couponObject.addProperty("release_batch", releaseBatch);

            CouponDialogActivity.start2(BaseAppManager.getInstance().currentActivity(), couponString, releaseBatch, couponObject.toString());
        }
    }

    /**
     * 接口发放优惠券
     */
    public void requestCoupon(RxManager rxManager, String operationCode, Subscriber<HttpResultNew<CouponWinResponse>> subscriber) {
        // The subscription is added to rxManager, which controls when it is released; the outcome
        // goes only to the caller's subscriber.
        rxManager.add(couponApi.postCoupon(HttpUtil.getHeaders(), HttpUtil.buildBody(operationCode)), subscriber);
    }
}
