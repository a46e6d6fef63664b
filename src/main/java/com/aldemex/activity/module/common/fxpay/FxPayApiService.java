/*
 * Retrofit declarations for three POST endpoints of a payment flow: creating a pre-pay order,
 * listing usable payment channels, and querying an order. Each endpoint sends its map as the
 * request body and returns an RxJava Observable of a HttpResultNew wrapper.
 */
package com.aldemex.activity.module.common.fxpay;

import androidx.annotation.Keep;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.ApiHost;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fx支付网络接口
 */
@Keep
public interface FxPayApiService {

    /**
     * Interface fields are implicitly static and final, so this host URL is resolved once, when
     * the interface is initialized.
     */
    String baseUrl = HttpApiConfig.getHostUrl(ApiHost.class);

    /**
     * 创建预支付订单
     */
    @POST("/codeease/api/pay/pre/order")
    Observable<HttpResultNew<FxPayPreOrderData>> preOrder(@Body Map<String, String> param);

    /**
     * 获取可用的渠道列表
     */
    @POST("/codeease/api/pay/query/payways")
    Observable<HttpResultNew<List<FxPayChannelData>>> queryPayWays(@Body Map<String, Object> param);

    /**
     * 获取订单
     */
    @POST("/codeease/api/pay/query/order")
    Observable<HttpResultNew<FxOrderData>> queryOrder(@Body Map<String, Object> param);
}
