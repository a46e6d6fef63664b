/*
 * Declares the Retrofit endpoints for tasks, complaints, rentals, resales, engineers, parking
 * reports and maintenance orders. Each method returns an RxJava Observable that sends the request
 * when subscribed and wraps the reply in HttpResult or HttpResultNew. Paths without a leading
 * slash resolve against the base URL's path, while those starting with a slash replace that path
 * and resolve from the host root.
 */
package com.aldemex.activity.module.property.task;

import com.google.gson.JsonObject;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.activity.model.oldResponse.CommissionTaskResponse;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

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

public interface KeeperApiService {

    /**
     * Form-encoded, so each map entry is sent as one form field, and values must already be
     * strings.
     */
    @FormUrlEncoded
    @POST("api/fenvotra/tasks")
    public Observable<HttpResult<Task>> createTask(@FieldMap Map<String, String> taskMap);

    @GET("api/fenvotra/tasks")
    public Observable<HttpResult<List<Task>>> getTaskList(@Query("page") int page);

    @GET("api/fenvotra/tasks/{task_no}")
    public Observable<HttpResult<ButlerTaskDetailResponse.Result>> getButlerTaskDetail(@Path("task_no") String orderNo);

    @GET("api/fenvotra/tasks/home-delivery/status")
    public Observable<HttpResult<CommissionTaskResponse>> getHomeDeliveryStatus();

    /**
     * The task number fills the {task_no} segment, and the map is sent as the request body through
     * the configured converter; urgeTask and cancelTask have the same shape.
     */
    @PATCH("api/fenvotra/tasks/{task_no}/score")
    public Observable<HttpResult> scoreTask(@Path("task_no") String taskId, @Body Map<String, Object> params);

    @PATCH("api/fenvotra/tasks/{task_no}/urged")
    public Observable<HttpResult> urgeTask(@Path("task_no") String taskId, @Body Map<String, Object> params);

    @PATCH("api/fenvotra/tasks/{task_no}/cancel")
    public Observable<HttpResult> cancelTask(@Path("task_no") String taskId, @Body Map<String, Object> params);

    @POST("api/fenvotra/users/me/project/complaints")
    public Observable<HttpResult> submitComplaint(@Body Map<String, Object> params);

    @POST("api/fenvotra/rentals")
    public Observable<HttpResult> rentHouse(@Body Map<String, Object> params);

    @POST("api/fenvotra/resolds")
    public Observable<HttpResult> sellHouse(@Body Map<String, Object> params);

    @POST("/fd/api/fwj/v1/engineers")
    public Observable<HttpResultNew<ServiceHomeResponse.ServiceEngineerResponse>> createEngineer(@Body Map<String, Object> params);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding.
     */
    @POST("/fd/api/fwj/v1/tasks")
    public Observable<HttpResultNew<Task>> createServiceTask(@Body RequestBody requestBody);

    /**
     * IllegalParkReportActivity calls this with the keys content, mobile, contact and images.
     */
    @POST("/fd/api/tasks/parking_report")
    public Observable<HttpResultNew<Task>> reportParking(@Body Map<String, Object> params);

    /**
     * Each map entry is added as a query parameter; ServiceTaskListActivity passes
     * HttpUtil.buildPageParams(page).
     */
    @GET("/fd/api/fwj/v1/tasks")
    public Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>> getServiceTasks(@QueryMap Map<String, Object> params);

    @GET("/fd/api/fwj/v1/tasks/{task_id}/details")
    public Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskDetailResponse>> getServiceTaskDetail(@Path("task_id") String taskId);

    @GET("/fd/api/fwj/v1/houses/{house_code}/problems")
    public Observable<HttpResultNew<List<ServiceHomeResponse.ServiceHomeData>>> getHouseProblems(@Path("house_code") String houseCode);

    @POST("/fd/api/payment/maintain/v1/order")
    public Observable<HttpResultNew<JsonObject>> createMaintainOrder(@Body Map<String, Object> params);
}
