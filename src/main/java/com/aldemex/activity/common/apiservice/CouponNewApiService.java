/*
 * Declares the coupon endpoints as Retrofit calls against the host that HttpApiConfig resolves for
 * CouponNewHost; that lookup runs once, when the interface is initialized. Every method returns an
 * RxJava Observable, so Retrofit needs an RxJava call adapter, and a request is sent when the
 * Observable is subscribed. Map and JsonObject bodies go through the registered converter.
 * RequestBody bodies are sent as they are.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.CouponNewHost;
import com.aldemex.activity.model.oldResponse.PostExtractCouponResponse;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.model.response.CouponNewNew;
import com.aldemex.activity.model.response.CouponNewResponse;
import com.aldemex.activity.model.response.CouponWinResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 优惠券列表请求接口
 */
public interface CouponNewApiService {

    /** baseUrl */
    String baseUrl = HttpApiConfig.getHostUrl(CouponNewHost.class);

    /**
     * Claims a coupon on the older fenvotra path, with the map serialized as the body and the
     * result wrapped in HttpResult. postCoupon instead posts a prebuilt RequestBody to the v1 path
     * and gets HttpResultNew.
     */
    @POST("api/fenvotra/coupon/achieve")
    Observable<HttpResult<PostExtractCouponResponse.CouponResult>> post(@Body Map<String, String> params);

    //左邻优惠券状态(GET)
    @GET("chaos/api/third_party/v1/coupon/community_mall")
    Observable<HttpResultNew<List<CouponNewResponse.ResultBean>>> getAiLingKeCouponListNew(@Query("status") String status);

    //优惠券状态(GET)
    @GET("api/coupon/v1/all")
    Observable<HttpResultNew<List<CouponNewResponse.ResultBean>>> getCouponListNew(@Query("status") String status);

    //优惠券状态(GET，各种情况)
    @GET("api/coupon/getCoupon")
    Observable<HttpResultNew<CouponNewNew>> getCouponListNewNew(@Query("status") String status);

    //优惠券列表（GET）领取&可赠送
    @GET("api/coupon/flow/v1/list")
    Observable<HttpResultNew<List<CouponData>>> getSelectCoupon(@Query("project_code") String projectCode, @Query("source") int source);

    //领取优惠券（POST）
    @POST("api/coupon/v1/achieve")
    Observable<HttpResultNew<CouponWinResponse>> postCoupon(@Body RequestBody body);

    //兑换优惠券
    @POST("api/coupon/v1/exchange")
    Observable<HttpResultNew<CouponNewResponse.ResultBean>> postExchangeCoupon(@Body RequestBody body);

    //赠送优惠券(POST)
    @POST("api/coupon/v1/action")
    Observable<HttpResultNew<JsonObject>> postCouponAction(@Body JsonObject postData);

}
