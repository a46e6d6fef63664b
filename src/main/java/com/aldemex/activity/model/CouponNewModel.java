/*
 * Requests coupon data from the server through CouponApiService and shows an extracted coupon in a
 * CouponWinDialog. Callers obtain an instance through getInstance(Context), which also stores the
 * static context that showWin uses to build the dialog, so getInstance must run before any path
 * reaches showWin. Each request method builds a one-entry parameter map, hands the service call to
 * the caller's RxManager, and handles the result in an ApiCallback tied to the given BaseView.
 * getCoupon shows the dialog when the response carries data and otherwise calls onNoCoupon on the
 * CouponCallback. getMyCouponDetail only logs its result.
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
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.mvp.BaseView;
import com.aldemex.libvanke.api.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

public class CouponNewModel extends BaseModel
{
    private static CouponNewModel instance;
    /**
     * Shared by all instances; it is written by getInstance and read by showWin.
     */
    public static Context context;

    public static CouponNewModel getInstance(Context c)
    {
        // Each call creates a fresh instance and overwrites the context, so showWin uses the
        // context of the most recent caller.
        instance = new CouponNewModel();
        context = c;
        return instance;
    }

    public void getMyCouponDetail(BaseView provider, RxManager requestExecutor, String coupon_item_id)
    {
        // A service object is created on every call from the ServiceFactory singleton.
        CouponApiService couponApiService = ServiceFactory.getInstance().create(CouponApiService.class);
        Map<String, String> map = new HashMap<>();
        // The detail endpoint receives the id under the key "coupon_item_id".
        map.put("coupon_item_id", coupon_item_id);

        requestExecutor.execute(couponApiService.postCouponDetail(map),
                new ApiCallback<HttpResult<PostCouponDetailResponse.ResultBean>>(provider)
                {
                    @Override
                    protected void onSuccess(HttpResult<PostCouponDetailResponse.ResultBean> couponDetailResultApiResponse)
                    {
                        // A non-null payload is only logged, and nothing else is done with it.
                        if (couponDetailResultApiResponse.data != null)
                        {
                            Log.i("返回数据", couponDetailResultApiResponse.toString());
                        }
                    }

                    @Override
                    protected void onFail(Throwable throwable)
                    {

                    }
                });
    }

    public void getCoupon(BaseView provider, RxManager requestExecutor, String trigger_id, CouponCallback callback)
    {
        CouponApiService couponApiService = ServiceFactory.getInstance().create(CouponApiService.class);
        Map<String, String> map = new HashMap<>();
        // The trigger_id argument is sent under the key "trigger_type".
        map.put("trigger_type", trigger_id);

        requestExecutor.execute(couponApiService.post(map),
                new ApiCallback<HttpResult<PostExtractCouponResponse.CouponResult>>(provider)
                {
                    @Override
                    protected void onSuccess(HttpResult<PostExtractCouponResponse.CouponResult> couponResultApiResponse)
                    {
                        // With data present, the dialog is shown and the callback is not invoked.
                        // A response without data is reported through callback.onNoCoupon.
                        if (couponResultApiResponse.data != null)
                        {
                            Log.i("返回数据", couponResultApiResponse.toString());
                            showWin(couponResultApiResponse.data);
                        }
                        else
                        {
                            callback.onNoCoupon();
                        }
                    }

                    @Override
                    protected void onFail(Throwable throwable)
                    {
                        // A failure is only logged, and callback is not invoked on this path.
                        Log.i("获取优惠券失败", throwable.toString());
                    }
                });
    }

    public void newATestObject()
    {
        // Parses a fixed JSON literal whose "result" object holds coupon fields such as title,
        // price, start_time and end_time, then shows that result through the same showWin path
        // that getCoupon uses.
        String json = "{\"code\": 0,\"result\": {\"tips\": \"\", \"end_time\": 1499788799000,\"title\": \"优惠券\",\"rule\": \"使用规则\",\"price\": 100, \"qr_code\":\"https:\\/\\/qr.example\\/0hAw55_854938407376_210a6\",\"start_time\": 1499529600000,\"coupon_item_id\": \"854938407376\"}}";
        PostExtractCouponResponse couponResponse = JsonUtil.fromJson(json, PostExtractCouponResponse.class);
        PostExtractCouponResponse.CouponResult result = couponResponse.getResult();
        showWin(result);
    }

    public void showWin(PostExtractCouponResponse.CouponResult result)
    {
        // The dialog is built from the static context set by getInstance and is shown immediately.
        CouponWinDialog tips = new CouponWinDialog(context, result);
        tips.show();
    }
}
