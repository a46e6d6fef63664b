/*
 * Declares the Retrofit endpoints for property bills, prepayment schemes, service staff, payment
 * and rewards, each returning an RxJava Observable that carries the parsed body in an ApiResponse
 * or ApiResponse2 wrapper. Callers build an implementation through a Retrofit client and subscribe
 * to the returned Observable, which sends the request. Query maps, JSON bodies, path ids and form
 * fields are each passed straight from the method arguments.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.config.ApiUrls;
import com.aldemex.activity.http.response.GetServicePaymentSchemeResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.oldResponse.RewardResponse;
import com.aldemex.activity.model.response.PayResponse;
import com.aldemex.activity.model.response.RewardRefundDetailResponse;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.ApiResponse2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface PropertyApiService {

    /**
     * Interface fields are implicitly public static final, so the URL is read once, when the
     * interface is first initialized.
     */
    String baseUrl = ApiUrls.getPropertyBaseUrl();

    /**
     * 获取账单列表
     */
    @GET("api/fenvotra/yz/bills")
    Observable<ApiResponse<GetServicePropertyBillResponse.Result>> getBills(@QueryMap Map<String, String> params);

    /**
     * 获取物业缴费方案
     */
    @GET("api/fenvotra/yz/prepayscheme")
    Observable<ApiResponse<GetServicePaymentSchemeResponse.Result>> getPaymentScheme();

    /**
     * 获取服务人员列表
     */
    @GET("api/fenvotra/users/me/project/staffs")
    Observable<ApiResponse<List<GetServiceTeamResponse.Result>>> getServiceMemberList(@QueryMap Map<String, Object> params);

    /**
     * 获取支付信息
     */
    @POST("fd/superaccount/v1/order/pay")
    Observable<ApiResponse<PayResponse>> loadPayInfo(@Body Map<String, Object> params);

    /**
     * 赞赏记录
     */
    @GET("/fd/superaccount/v1/account/reward_log")
    Observable<ApiResponse2<RewardResponse>> getRewardHistory(@Query("begin_time") String beginTime, @Query("end_time") String endTime,
                                                          @Query("page") int page, @Query("per_page") int pageSize);


    /**
     * 查询赞赏详情
     */
    @GET("/fd/superaccount/v1/msg")
    Observable<ApiResponse2<RewardRefundDetailResponse>> getRewardRefundMsg(@Query("order_no") String orderId);

    /**
     * 生成赞赏订单
     */
    @POST("fd/superaccount/v1/order")
    Observable<ApiResponse2<JsonObject>> createRewardOrder(@Body Map<String, Object> params);

    /**
     * Form-encoded: the staff id fills the {staff_id} path segment and remark is sent as a form
     * field; up and down differ only in the final path segment.
     */
    @FormUrlEncoded
    @POST("/api/fenvotra/users/me/project/staffs/{staff_id}/down")
    Observable<ApiResponse<JsonObject>> downStaffMember(@Path("staff_id") int staffId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("/api/fenvotra/users/me/project/staffs/{staff_id}/up")
    Observable<ApiResponse<JsonObject>> upStaffMember(@Path("staff_id") int staffId, @Field("remark") String remark);
}
