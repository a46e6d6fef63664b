/*
 * Declares payment calls as RxJava Observables of HttpResultNew: one posts a parameter map to get
 * payment data, and two look up an order by its orderID query value. The relative ss-venture paths
 * keep any path of the base URL.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.ApiHost;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.common.model.response.SubsidyData;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Payment requests go to the host produced by HttpApiConfig.getHostUrl for ApiHost, separate from the
 * module API host.
 */
public interface NewPayService {

	/**
	 * As an interface constant it is evaluated once, at interface initialization, so a later host
	 * change does not reach it.
	 */
	String baseUrl = HttpApiConfig.getHostUrl(ApiHost.class);

    /**
     * 请求支付参数数据
     */
    @POST("ss-venture/api/pay")
    Observable<HttpResultNew<PayResponse>> loadNewPayInfo(@Body Map<String, Object> map);

    /**
     * 请求查询支付状态
     */
    @GET("ss-venture/api/payx_channels")
    Observable<HttpResultNew<PayOrderData>> queryOrderDetail(@Query("orderID") String orderID);


    /**
     * 请求查询补贴结果
     */
    @GET("ss-venture/api/subsidy_result")
    Observable<HttpResultNew<SubsidyData>> queryOrderSubsidy(@Query("orderID") String orderID);


}
