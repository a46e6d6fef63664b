package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.ExpressDetailResponse;
import com.aldemex.activity.model.response.ExpressResponse;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 全渠道　－　柜机网络请求
 */

public interface ExpressApiService {

    /** baseUrl */
    String baseUrl = HttpApiConfig.getExpressHost();

    /**
     * 是否开通全渠道服务
     */
    @GET("front/parcel/service/status")
    Observable<HttpResult<Boolean>> getExpressStatus();

    /**
     * 获取全渠道列表
     */
    @POST("front/parcel/list")
    Observable<HttpResult<ExpressResponse>> getExpressList(@Body Map<String, Object> params);

    /**
     *  获取全渠道详情
     */
    @GET("front/parcel/{parcelId}/detail")
    Observable<HttpResult<ExpressDetailResponse>> getExpressDetail(@Path("parcelId") String parcelId);

    /**
     * 开通全渠道服务
     */
    @GET("front/parcel/service/open")
    Observable<HttpResult<JsonObject>> openExpressService();

    /**
     * 获取柜机网免密登录ticket
     */
    @GET("ticket")
    Observable<MallTokenResponse> getTicket();
}
