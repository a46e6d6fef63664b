/*
 * Declares Retrofit calls for the fcbox endpoints on the express host: reading and confirming the
 * user's protocol status, paging orders, loading one order and posting a scan. Every path starts
 * with a slash, so Retrofit resolves it from the host root and drops any path in the base URL. The
 * order-detail call returns LiveRequest rather than Observable, so Retrofit also needs a call
 * adapter for that type.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.UserFengChaoStatusResponse;
import com.aldemex.activity.module.plus.ExpressDetail;
import com.aldemex.activity.module.plus.ExpressPage;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.net.request.LiveRequest;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paging uses the per_page and page query values. A null expresse_id makes Retrofit throw before
 * any request is made.
 */
public interface FengChaoApiService {

    /** baseUrl */
    String baseUrl = HttpApiConfig.getExpressHost();

    /**
     * 获取用户是否开通蜂巢
     */
    @GET("/express/api/fcbox/v1/protocol")
    Observable<HttpResultNew<UserFengChaoStatusResponse>> getUserFengChaoStatus();

    /**
     * 确认开通蜂巢
     */
    @POST("/express/api/fcbox/v1/protocol")
    Observable<HttpResultNew<UserFengChaoStatusResponse>> postUserFengChaoStatus(@Body Map<String, Boolean> param);

    /**
     * 获取快递列表
     */
    @GET("/express/api/fcbox/v1/orders")
    Observable<HttpResultNew<ExpressPage>> getExpressList(@Query("per_page") int pageSize, @Query("page") int page);

    /**
     * 获取快递详情
     */
    @GET("/express/api/fcbox/v1/orders/{expresse_id}")
    LiveRequest<HttpResultNew<ExpressDetail>> loadExpressDetail(@Path("expresse_id") String expresseId);

    /**
     * 扫码
     */
    @POST("/express/api/fcbox/v1/scan")
    Observable<HttpResultNew<Object>> postScanFengChao(@Body Map<String, String> param);

}
