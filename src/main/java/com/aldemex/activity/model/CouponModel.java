/*
 * Sends coupon requests through a CouponApiService created from the shared ApiClient, running each
 * call on the caller's RxManager with an ApiCallback bound to the given view. getCoupon posts a
 * trigger type and, when the reply carries data, passes it to showWin, which opens a
 * CouponWinDialog; a reply without data goes to the caller's CouponCallback instead. showWin uses
 * the static context from the latest getInstance call, so getInstance must run first.
 */
package com.aldemex.activity.model;

import android.content.Context;
import android.util.Log;

import com.aldemex.activity.act.shoppingMall.coupon.CouponCallback;
import com.aldemex.activity.base.BaseModel;
import com.aldemex.activity.common.apiservice.CouponApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.commonview.CouponWinDialog;
import com.aldemex.activity.model.oldResponse.PostCouponDetailResponse;
import com.aldemex.activity.model.oldResponse.PostExtractCouponResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.mvp.BaseView;
import com.aldemex.libvanke.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CouponModel extends BaseModel {
    private static CouponModel instance = null;
    /**
     * Public and static, so every CouponModel shares the context from the most recent getInstance
     * call.
     */
    public static Context context;

    // Creates a fresh model on every call and remembers the given context for dialogs
    public static CouponModel getInstance(Context c) {
        instance = new CouponModel();
        context = c;
        return instance;
    }

    public void getMyCouponDetail(BaseView view, final RxManager requestManager, String couponItemId) {
        CouponApiService couponApiService = ApiClient.getInstance().create(CouponApiService.class);
        Map<String, String> par = new HashMap<>();
        par.put("coupon_item_id", couponItemId);
        // The detail is only logged when data is present; nothing is passed back to the caller,
        // and onFail does nothing.
        requestManager.execute(couponApiService.postCouponDetail(par), new ApiCallback<HttpResult<PostCouponDetailResponse.ResultBean>>(view) {
            @Override
            protected void onSuccess(HttpResult<PostCouponDetailResponse.ResultBean> response) {
                if (response.data != null) {
                    Log.i("返回数据", response.toString());
                }
            }

            @Override
            protected void onFail(Throwable e) {
            }
        });
    }

    public void getCoupon(final BaseView view, final RxManager requestManager, String type, final CouponCallback couponCallback) {
        CouponApiService couponApiService = ApiClient.getInstance().create(CouponApiService.class);
        Map<String, String> par = new HashMap<>();
        // The trigger type is sent as the only form field, trigger_type.
        par.put("trigger_type", type);
        requestManager.execute(couponApiService.post(par), new ApiCallback<HttpResult<PostExtractCouponResponse.CouponResult>>(view) {
            @Override
            protected void onSuccess(HttpResult<PostExtractCouponResponse.CouponResult> response) {
                // A non-null data payload opens the dialog, while a null payload with a successful
                // call triggers onNoCoupon.
                if (response.data != null) {
                    Log.i("返回数据", response.toString());
                    showWin(response.data);
                } else {
                    couponCallback.onNoCoupon();
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A failed request is only logged, so couponCallback gets no call in this case.
                Log.i("获取优惠券失败", e.toString());
            }
        });
    }

    // Shows the coupon dialog with a hard-coded sample response
    public void newATestObject() {
        // The JSON is parsed as the whole response wrapper and getResult takes its nested result
        // object.
        PostExtractCouponResponse.CouponResult testObj = JsonUtil.fromJson("{\"code\": 0,\"result\": {\"tips\": \"\", \"end_time\": 1499788799000,\"title\": \"优惠券\",\"rule\": \"使用规则\",\"price\": 100, \"qr_code\":\"https:\\/\\/qr.coupon.example\\/0hAw55_854938407376_210a6\",\"start_time\": 1499529600000,\"coupon_item_id\": \"854938407376\"}}", PostExtractCouponResponse.class).getResult();
        showWin(testObj);
    }

    public void showWin(PostExtractCouponResponse.CouponResult coupon){
        // Relies on the static context, so the dialog opens on whatever context getInstance last
        // stored.
        new CouponWinDialog(context, coupon).show();
    }

}
