/*
 * Declares Retrofit endpoints for payment work: fetching pay parameters for various order kinds,
 * creating and prepaying monthly car orders, listing usable pay channels, and looking up a prepay
 * coupon. Each method returns an RxJava Observable that sends its request when subscribed and
 * parses the reply into HttpResult or HttpResultNew around the response type. Relative paths
 * resolve against the host held in baseUrl. The two @Url methods take their endpoint from the
 * caller instead.
 */
package com.aldemex.activity.module.common.model.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.FDHost;
import com.aldemex.activity.module.common.model.response.OrderResponse;
import com.aldemex.activity.module.common.model.response.PayChannelData;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.common.pay.CouponData;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PayApiService {
    /**
     * Interface fields are implicitly public static final, so the host lookup runs once, when the
     * interface is initialized, and is not re-read afterwards.
     */
    String baseUrl = HttpApiConfig.getHostUrl(FDHost.class);

    @POST("api/fenvotra/users/me/project/activities/pay")
    Observable<HttpResult<PayResponse>> loadActivityPayInfo(@Body Map<String, Object> params);

    //账单支付
    @POST("api/fenvotra/carport/bills/payment")
    Observable<HttpResultNew<PayResponse>> loadCarportPayInfo(@Body RequestBody params);

    @POST
    Observable<HttpResult<PayResponse>> loadPayInfo(@Url String url, @Body RequestBody params);

    /**
     * Same call shape as loadPayInfo; the only difference is that the reply is parsed as
     * HttpResultNew.
     */
    @POST
    Observable<HttpResultNew<PayResponse>> loadPayInfoNew(@Url String url, @Body RequestBody params);

    //悬赏支付
    @POST("fd/superaccount/v1/order/pay")
    Observable<HttpResult<PayResponse>> loadRewardPayInfo(@Body Map<String, Object> params);

    // 停车场车辆支付订单
    @POST("fd/api/cars/v1/me/{car_id}/order/pay")
    Observable<HttpResultNew<PayResponse>> loadParkPayInfo(@Path(value = "car_id") int id, @Body RequestBody body);

    // 月租车支付
    @POST("fd/api/cars_monthly/v1/me/{car_id}/order/pay/v2")
    Observable<HttpResultNew<OrderResponse>> loadMonthPayInfoV2(@Path(value = "car_id") int id, @Body Map body);

    // 月租车生成订单
    @POST("fd/api/cars_monthly/v1/me/{car_id}/order/prepay")
    Observable<HttpResultNew<OrderResponse>> loadCarStorePrepayInfo(@Path(value = "car_id") int id, @Body Map<String, Object> params);

    //报修支付
    @POST("/fd/api/payment/maintain/v1/pay")
    Observable<HttpResultNew<PayResponse>> loadTaskPayInfo(@Body Map<String, Object> params);

    //新支付方式
    @POST("gin/v2/pay")
    Observable<HttpResultNew<PayResponse>> loadNewPayInfo(@Body Map<String, Object> params);

    //账单新版统一支付
    @POST("gin/v1/pay")
    Observable<HttpResultNew<PayResponse>> loadBillPayInfo(@Body RequestBody body);

    //账单新版统一支付version2
    @POST("gin/v2/pay")
    Observable<HttpResultNew<PayResponse>> loadBillPayInfoV2(@Body RequestBody body);

    //获取可用的支付方式
    @GET("api/fenvotra/users/me/pay_method")
    Observable<HttpResult<List<String>>> getPayMethod(@Query("channel") String channel);

    @GET("gin/v2/pay_channels")
    Observable<HttpResultNew<PayChannelData>> getNewPayMethod(@Query("biz_type") String bizType);

    /**
     * Identical to getNewPayMethod except for the payx_channels path segment.
     */
    @GET("gin/v2/payx_channels")
    Observable<HttpResultNew<PayChannelData>> getNewPayMethods(@Query("biz_type") String bizType);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The argument is sent as the payOrderNo query parameter.
     */
    @GET("/coonbo/api/prepay/coupon/v1/getPrepayCoupon")
    Observable<HttpResultNew<CouponData>> getPrepayCoupon(@Query("payOrderNo") String attachInfo);

}
