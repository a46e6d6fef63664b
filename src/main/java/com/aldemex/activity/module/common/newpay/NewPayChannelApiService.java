/*
 * Retrofit endpoints on a separate host for creating a pay order, querying pay methods and
 * querying an order. Each one posts a Map as the request body.
 */
package com.aldemex.activity.module.common.newpay;

import androidx.annotation.Keep;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.NewPayChannelHost;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface NewPayChannelApiService {

    String baseUrl = HttpApiConfig.getHostUrl(NewPayChannelHost.class);

    @POST("pyt/api/v2/mobile/pre/pay/order")
    Observable<HttpResultNew<PayResponseData>> createOrder(@Body Map<String, Object> params);

    /**
     * Without an import, PayChannelData here resolves to the type in this package, not the
     * model.response class.
     */
    @POST("pyt/api/v2/mobile/pre/pay/way/query")
    Observable<HttpResultNew<PayChannelData>> getPayMethod(@Body Map<String, Object> params);

    @POST("pyt/api/v2/mobile/pre/pay/order/query")
    Observable<HttpResultNew<PayOrderData>> queryOrder(@Body Map<String, Object> params);

}
