package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.CouponNewNew;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 优惠券列表请求接口
 */
public interface CouponNewNewApiService {

    /** baseUrl */
    String baseUrl = HttpApiConfig.getCouponHost();

    //优惠券状态(GET，各种情况)
    @GET("api/coupon/getCoupon")
    Observable<HttpResultNew<CouponNewNew>> getCouponListNewNew(@Query("status") String status);

}
