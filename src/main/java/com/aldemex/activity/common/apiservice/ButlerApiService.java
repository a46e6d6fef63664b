/*
 * Declares Retrofit endpoints for housekeeper tasks (create, list, detail, score, cancel, urge),
 * repair payment and orders, rental and resale listings, complaints and the service-home problem
 * and task calls. Each method returns an RxJava 2 Observable, so nothing is sent until the caller
 * subscribes. Older task endpoints unwrap an HttpResult envelope, while the payment and
 * service-home ones unwrap HttpResultNew. Paths without a leading slash resolve under the base
 * URL's own path, and paths starting with "/" replace that path with the host root.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.activity.common.http.response.GetButlerResponse;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface ButlerApiService {
    /**
     * Interface fields are implicitly public static final, so this host is read once, when the
     * interface is first initialised, and does not follow later changes to HttpApiConfig.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    //创建任务
    @FormUrlEncoded
    @POST("api/fenvotra/tasks")
    Observable<HttpResult<Task>> createTask(@FieldMap Map<String, String> param);

    //任务列表
    @GET("api/fenvotra/tasks")
    Observable<HttpResult<List<Task>>> getTaskList(@Query("page") int page);

    //任务详情
    @GET("api/fenvotra/tasks/{task_no}")
    Observable<HttpResult<ButlerTaskDetailResponse.Result>> getTaskDetail(@Path("task_no") String task_no);


    //获取维修费用
    @POST("/fd/api/payment/maintain/v1/pay")
    Observable<HttpResultNew<PayResponse>> loadPayInfo(@Body Map<String, Object> params);

    //创建维修订单
    @POST("/fd/api/payment/maintain/v1/order")
    Observable<HttpResultNew<JsonObject>> createTaskOrder(@Body Map<String, Object> params);

    //评价任务
    @PATCH("api/fenvotra/tasks/{task_no}/score")
    Observable<HttpResult> scoreTask(@Path("task_no") String task_no, @Body Map<String, Object> params);

    //取消任务
    @PATCH("api/fenvotra/tasks/{task_no}/cancel")
    Observable<HttpResult> cancelTask(@Path("task_no") String task_no, @Body Map<String, Object> params);

    //催单任务
    @PATCH("api/fenvotra/tasks/{task_no}/urged")
    Observable<HttpResult> urgeTask(@Path("task_no") String task_no, @Body Map<String, Object> params);

    //出租房源
    @POST("api/fenvotra/rentals")
    Observable<HttpResult> rentHouse(@Body Map<String, Object> params);

    //出售房源
    @POST("api/fenvotra/resolds")
    Observable<HttpResult> sellHouse(@Body Map<String, Object> params);

    //申请管家
    @POST("api/fenvotra/users/me/housekeeper")
    Observable<HttpResult> applyButler();

    //创建投诉
    @POST("api/fenvotra/users/me/project/complaints")
    Observable<HttpResult> createComplain(@Body Map<String, Object> params);


    /**
     * 服务家
     */
    @GET("/fd/api/fwj/v1/houses/{house_code}/problems")
    Observable<HttpResultNew<List<ServiceHomeResponse.ServiceHomeData>>> getServiceHomeProblems(@Path("house_code") String houseCode);

    /**
     * task_id is inserted as a path segment, and Retrofit URL-encodes it, so an id containing "/"
     * stays within one segment.
     */
    @GET("/fd/api/fwj/v1/tasks/{task_id}/details")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskDetailResponse>> getServiceTaskDetail(@Path("task_id") String taskId);

    /**
     * The caller builds the raw request body, including its content type, unlike the Map-based
     * endpoints, which Retrofit serialises with its configured converter.
     */
    @POST("/fd/api/fwj/v1/tasks")
    Observable<HttpResultNew<Task>> createServiceTask(@Body RequestBody body);

    /**
     * Each map entry becomes a query parameter; Retrofit rejects a null key or value when it
     * builds the request.
     */
    @GET("/fd/api/fwj/v1/tasks")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>> getServiceTasks(@QueryMap Map<String,Object> params);

    /**
     * Takes no arguments; the "me" path segment suggests the user is identified by request headers
     * that the HTTP client adds.
     */
    @GET("/fd/api/fenvotra/im/me/housekeeper_service")
    Observable<HttpResultNew<GetButlerResponse.Result>> getHouseKeeperV4();

    /**
     * Sent as POST with a JSON body, even though the method name reads like a plain lookup.
     */
    @POST("/fd/api/fwj/v1/engineers")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceEngineerResponse>> getServiceEngineers(@Body Map<String, Object> bodyMap);

}
