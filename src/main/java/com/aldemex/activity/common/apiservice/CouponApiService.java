/*
 * Declares three coupon requests (detail, achieve and list) as a Retrofit interface, each
 * returning an RxJava Observable that sends on subscription and emits an HttpResult envelope.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.GetCouponListResponse;
import com.aldemex.activity.model.oldResponse.PostCouponDetailResponse;
import com.aldemex.activity.model.oldResponse.PostExtractCouponResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CouponApiService {
    String baseUrl = HttpApiConfig.getFdHost();

    @POST("api/fenvotra/coupon/detail")
    Observable<HttpResult<PostCouponDetailResponse.ResultBean>> postCouponDetail(@Body Map<String, String> body);

    /**
     * Takes the same kind of string map body as postCouponDetail.
     */
    @POST("api/fenvotra/coupon/achieve")
    Observable<HttpResult<PostExtractCouponResponse.CouponResult>> post(@Body Map<String, String> body);

    @GET("api/fenvotra/coupon/list")
    Observable<HttpResult<List<GetCouponListResponse.ResultBean>>> getCouponList();
}
