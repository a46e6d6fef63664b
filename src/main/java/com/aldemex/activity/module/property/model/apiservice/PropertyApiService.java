/*
 * Retrofit declarations for the property-fee side of the app: bill queries by date or period,
 * unpaid lists, prepaid balance and its records, order submission, cancellation and lookup,
 * announcements with comments, service staff ratings and reward orders. Each method only describes
 * one HTTP request; the RxJava call adapter sends it when the Observable is subscribed, and the
 * declared generic type is what the response body is parsed into. Several paths are declared twice
 * with different parameters or response types, so a change to one may need a matching change to
 * its twin.
 */
package com.aldemex.activity.module.property.model.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.Announcements;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.GetOneServiceMemberCommentsBean;
import com.aldemex.activity.model.oldResponse.GetServiceTeamTagListResponse;
import com.aldemex.activity.model.oldResponse.GetUserEvaluateStaffStatusBean;
import com.aldemex.activity.model.oldResponse.RewardResponse;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.model.requestBody.PrepayBody;
import com.aldemex.activity.model.response.AccessAdData;
import com.aldemex.activity.model.response.BillCycleResponse;
import com.aldemex.activity.model.response.BillOrderResponse;
import com.aldemex.activity.model.response.RewardRefundDetailResponse;
import com.aldemex.activity.module.property.model.response.AnnouncementsDetailResponse;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.activity.module.property.model.response.FiveRecord;
import com.aldemex.activity.module.property.model.response.PointData;
import com.aldemex.activity.module.property.model.response.PrepayResponse;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.activity.module.property.model.response.PropertyQueryBody;
import com.aldemex.activity.module.property.model.response.PropertySchemeResponse;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse;
import com.aldemex.activity.module.property.model.response.ServerInfoResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for property bills, prepayment, orders, announcements, service staff and
 * rewards. The older api/fenvotra endpoints use the HttpResult wrapper; the others use
 * HttpResultNew.
 */
public interface PropertyApiService {

    /**
     * A path starting with a slash resolves from the host root of this base URL, and one without a
     * slash is appended to the base URL's own path. So nf/v3/order/cancel and /nf/v3/order/cancel
     * reach the same endpoint only if the base URL has no path.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    /**
     * cancelPropertyOrder also posts to /nf/v3/order/cancel but leaves its data untyped, while
     * this one parses it as PrestoreResponse.
     */
    @POST("nf/v3/order/cancel")
    Observable<HttpResultNew<PrestoreResponse>> cancelPrepayV3(@Body Map<String, Object> map);

    /**
     * Takes the same PrepayBody as postPrepayV2, which posts to the v2 balance path.
     */
    @POST("nf/v3/bill/balance/prepay")
    Observable<HttpResultNew<PropertySubmitOrderResponse>> postPrepayV3(@Body PrepayBody body);

    /**
     * The value passed as city fills the house_code path segment, and qryType goes out as the
     * qry_type query.
     */
    @GET("fd/api/config/marketing/v1/prepay/{house_code}")
    Observable<HttpResultNew<BillCycleResponse>> getBillCycle(@Path("house_code") String city, @Query("qry_type") int qryType);

    /**
     * getAccountBills reads under this same account path, with its queries taken from a map.
     */
    @GET("/fd/api/prepayment/account")
    Observable<HttpResultNew<PrestoreResponse.PrepayAccountData>> getPrepayAccount();

    /**
     * Every map entry becomes a query parameter, so paging and filters are whatever the caller
     * puts in the map.
     */
    @GET("/fd/api/prepayment/account/bills")
    Observable<HttpResultNew<PrestoreResponse.PrestoreRecordData>> getAccountBills(@QueryMap Map<String, Object> map);

    /**
     * getUnpaidBillsBeforeDate calls the same path, adding only an end_date query.
     */
    @GET("api/fenvotra/bills/unpaid")
    Observable<HttpResult<PropertyBillResponse>> getAllUnpaidBills();

    @GET("api/fenvotra/bills/unpaid")
    Observable<HttpResult<PropertyBillResponse>> getUnpaidBillsBeforeDate(@Query("end_date") String end_date);

    @GET("api/fenvotra/bills/current_month")
    Observable<HttpResult<PropertyBillResponse>> getCurrentMonthBills();

    @GET("fd/api/fenvotra/home/pay_ad")
    Observable<HttpResultNew<AccessAdData>> getPropertyAds();

    /**
     * Both dates are sent as strings exactly as given; their format is up to the caller.
     */
    @GET("api/fenvotra/bills/query")
    Observable<HttpResult<PropertyBillResponse>> getBillsBetweenDate(@Query("start_date") String start_date,
                                                                     @Query("end_date") String end_date);

    @POST("/api/fenvotra/yz/five_records")
    Observable<HttpResult<List<FiveRecord>>> getFiveRecord(@Body Map<String, Object> map);

    /**
     * Form-encoded: the remark goes as a form field and the staff id goes in the path.
     */
    @POST("/api/fenvotra/users/me/project/staffs/{staff_id}/up")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> upStaffMember(@Path("staff_id") String staff_id, @Field("remark") String remark);

    /**
     * Mirror of upStaffMember that differs only in the final down segment of the path.
     */
    @POST("/api/fenvotra/users/me/project/staffs/{staff_id}/down")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> downStaffMember(@Path("staff_id") String staff_id, @Field("remark") String remark);


    /**
     * 总账单
     */
    @POST("nf/v2/bill/total_bill")
    Observable<HttpResultNew<BillResponse>> getBillTotal(@Body Map<String, Object> body);

    /**
     * 周期账单
     */
    @POST("nf/v2/bill/period_bill")
    Observable<HttpResultNew<BillResponse>> getBillPeriod(@Body PropertyQueryBody body);

    /**
     * 详情账单
     */
    @POST("nf/v2/bill/detail_bill")
    Observable<HttpResultNew<BillResponse>> getBillDetail(@Body Map<String, Object> body);

    /**
     * Both filters are integers, sent as the status and bill_type queries.
     */
    @GET("nf/v2/bill/specify_orders")
    Observable<HttpResultNew<BillOrderResponse>> getOrderList(@Query("status") int status,
                                                              @Query("bill_type") int billType);

    /**
     * The v2 unpaid list, filtered by bill type only.
     */
    @GET("nf/v2/bill/unpaid_list")
    Observable<HttpResultNew<BillOrderResponse>> getUnpaidBillListV2(@Query("bill_type") int billType);

    /**
     * getUserUnpayOrder reaches this path from the root, with a string bill type plus serv_type,
     * and parses the result as PropertyOrderResponse rather than BillOrderResponse.
     */
    @GET("nf/v3/order/unpaid_list")
    Observable<HttpResultNew<BillOrderResponse>> getUnpaidBillListV3(@Query("bill_type") int billType,
                                                                     @Query("serv_code") String servCode);

    /**
     * The Java parameter named billType is sent as qry_type, next to project_code and serv_code.
     */
    @GET("nf/v3/query/balance_bill")
    Observable<HttpResultNew<PropertyBalanceResponse>> getPaymentSchemeV3(@Query("project_code") String projectCode,
                                                                          @Query("serv_code") String servCode,
                                                                          @Query("qry_type") int billType);

    /**
     * Looks up one unpaid order by its main order number and returns only the BillOrderData part,
     * not the whole BillOrderResponse.
     */
    @GET("gin/v1/order/unpaid")
    Observable<HttpResultNew<BillOrderResponse.BillOrderData>> getUnpaidOrderInfo(@Query("main_order_no") String mainOrderNo);

    /**
     * 提交从易支付
     */
    @POST("nf/v2/yz_receipt/submit")
    Observable<HttpResultNew<PrepayResponse>> submitBillOrder(@Body RequestBody body);

    /**
     * 取消从易支付
     */
    @POST("nf/v2/yz_receipt/cancel")
    Observable<HttpResultNew> cancelBillOrder(@Body Map<String, Object> body);

    /**
     * 预存余额
     */
    @POST("nf/v2/balance/prepay")
    Observable<HttpResultNew<PropertySubmitOrderResponse>> postPrepayV2(@Body PrepayBody body);

    /**
     * 取消预存
     */
    @POST("nf/v2/balance/cancel")
    Observable<HttpResultNew<PrestoreResponse>> cancelPrepayV2(@Body Map<String, Object> body);

    /**
     * 用户的扣费方案
     */
    @POST("nf/v2/balance/use_list")
    Observable<HttpResultNew<PropertySchemeResponse>> getBalanceUseList(@Body Map<String, Object> body);

    /**
     * 提交物业缴费订单
     */
    @POST("/nf/v3/yz_receipt/submit")
    Observable<HttpResultNew<PropertySubmitOrderResponse>> submitPropertyOrder(@Body PropertySubmitOrderBody body);

    /**
     * 取消物业缴费订单
     */
    @POST("/nf/v3/order/cancel")
    Observable<HttpResultNew> cancelPropertyOrder(@Body Map<String, Object> body);

    /**
     *  物业账户信息
     */
    @POST("/nf/v2/bill/serv_info")
    Observable<HttpResultNew<ServerInfoResponse>> getServInfo(@Body Map<String, Object> body);

    //------------------------------------------订单查询------------------------------------------------//

    @POST("/gin/v2/query_order")
    Observable<HttpResultNew<PropertyOrderResponse.OrderPayInfo>> queryOrderDetail(@Body Map<String, Object> body);

    /**
     * 获取公告列表数据
     * @param page
     * @param pageSize
     */
    @GET("/fd/api/announcements")
    Observable<HttpResultNew<Announcements.Result>> getNoticesList(@Query("page") int page, @Query("per_page") int pageSize);
    /**
     * 获取公告详情数据
     * @param id 公告id
     */
    @GET("/fd/api/announcements/{announcement_id}/detail")
    Observable<HttpResultNew<AnnouncementsDetailResponse.Result>> getNoticeDetails(@Path("announcement_id")int id);


    /**
     * 获取服务人员评价数据
     */
    @GET("/fd/api/fenvotra/service_team/v2/staff/comments/{staff_id}")
    Observable<HttpResultNew<List<GetOneServiceMemberCommentsBean>>> getOneServiceStaffComments(@Path("staff_id") String staff_id,@QueryMap Map<String,Object> params);

    /**
     * 获取服务人员信息
     */
    @GET("/fd/api/fenvotra/service_team/v2/staffs")
    Observable<HttpResultNew<List<ServiceTeamAndCommentBean>>> getServiceMemberListNew(@QueryMap Map<String, String> params);

    /**
     * 服务工种接口
     */
    @GET("/fd/api/fenvotra/service_team/v2/jobs")
    Observable<HttpResultNew<GetServiceTeamTagListResponse.ResultBean>> getServiceMemberTagList();


    /**
     * 获取跟帖评论数据
     */
    @GET("/fd/api/announcements/{announcement_id}/comments")
    Observable<HttpResultNew<CommunityPostCommentsResponse.Result>> getComment(@Path("announcement_id") int postId, @Query("comment_id") int commentId, @Query("order") String type);

    /**
     * 跟帖评论
     */
    @POST("/fd/api/announcements/{announcement_id}/comments")
    Observable<HttpResultNew<CommunityPostCommentsResponse.Comment>> postComment(@Path("announcement_id") int postId,
                                                                            @Body Map<String, Object> params);

    /**
     * 删除我的评论
     */
    @DELETE("/fd/api/announcements/{announcement_id}/comments/{comment_id}")
    Observable<HttpResultNew> delComment(@Path("announcement_id") int postId, @Path("comment_id") int commentId);

    /**
     * 判断用户对物业人员是否点赞
     *
     * @param staffId 服务人员id
     */
    @GET("/fd/api/fenvotra/service_team/v2/staff/check_thumb/{staff_id}/{up_or_down}")
    Observable<HttpResultNew<GetUserEvaluateStaffStatusBean>> getUserEvaluateStaffOrNot(@Path("staff_id") String staffId, @Path("up_or_down")int up_or_down);

    /**
     * Differs from getUserUnpayOrder by path, assert_unpaid_list against unpaid_list, and by
     * sending no serv_type; both pass bill_type as a string.
     */
    @GET("/nf/v3/order/assert_unpaid_list")
    Observable<HttpResultNew<PropertyOrderResponse>> getHouseUnpayOrder(@Query("bill_type") String billType, @Query("serv_code") String servTypeCode);

    /**
     * Unlike getUnpaidBillListV3 on the same path, this one also sends serv_type and passes
     * bill_type as a string.
     */
    @GET("/nf/v3/order/unpaid_list")
    Observable<HttpResultNew<PropertyOrderResponse>> getUserUnpayOrder(@Query("bill_type") String billType, @Query("serv_code") String servTypeCode, @Query("serv_type") String servType);

    /**
     * Sends the order amount as an integer query and gets PointData back.
     */
    @GET("/nf/v3/taurus/cal")
    Observable<HttpResultNew<PointData>> calAmount(@Query("order_amount") int order_amount);

    /**
     * 创建奖励订单
     */
    @POST("fd/superaccount/v1/order")
    Observable<HttpResultNew<JsonObject>> createRewardOrder(@Body() Map<String, Object> parmas);

    /**
     * 获取历史记录
     */
    @GET("/fd/superaccount/v1/account/reward_log")
    Observable<HttpResultNew<RewardResponse>> getRewardHistory(@Query("begin_time") String beginTime,
                                                               @Query("end_time") String endTime,
                                                               @Query("page") int page,
                                                               @Query("per_page") int pageSize);

    /**
     * 获取退款消息
     */
    @GET("/fd/superaccount/v1/msg")
    Observable<HttpResultNew<RewardRefundDetailResponse>> getRewardRefundMsg(@Query("order_no") String orderno);
}
