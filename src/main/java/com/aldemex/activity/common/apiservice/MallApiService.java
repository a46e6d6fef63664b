package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.MallHost;
import com.aldemex.activity.model.oldResponse.GetStaticDonorsResponse;
import com.aldemex.activity.model.oldResponse.GetStaticRankResponse;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.http.response.OrderListResponse;
import com.aldemex.activity.http.response.OrderResponse;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.HttpResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商城网络请求
 */
public interface MallApiService {

    /**
     * baseUrl
     */
    String baseUrl = HttpApiConfig.getHost2(MallHost.class);

    //共享商品
    @GET("share/create/{goodsId}/{projectId}")
    Observable<HttpResult<ShareInfo>> getShareGoodUrl(@Path("goodsId") String goodsId, @Path("projectId") String projectId);

    //人气值排行榜
    @GET("statistics/sunshine/ranking")
    Observable<HttpResult<GetStaticRankResponse.Result>> getStaticRank(@Query("project_code") String projectCode);

    //我的订单（status 0 全部，3 待收货，9 售后；page 从 0 起）
    @GET("mall/orders")
    Observable<ApiResponse<List<OrderListResponse.Order>>> getOrderList(@Query("status") int status, @Query("page") int page);

    //订单详情
    @GET("mall/orders/{order_id}")
    Observable<ApiResponse<OrderResponse.OrderDetail>> loadOrderDetail(@Path("order_id") String orderId);

    //取消订单
    @POST("mall/orders/cancel")
    Observable<ApiResponse<Object>> cancelOrder(@Body Map<String, String> params);

    //确认收货
    @POST("mall/orders/confirm")
    Observable<ApiResponse<Object>> confirmGood(@Body Map<String, String> params);

    //申请售后
    @POST("mall/orders/after_sale")
    Observable<ApiResponse<Object>> postAfterSale(@Body RequestBody body);

    //捐赠者统计
    @GET("statistics/sunshine/donors")
    Observable<HttpResult<GetStaticDonorsResponse.Result>> getStaticDonors();
}
