/*
 * Retrofit interface declaring endpoints for housekeeper lookup, tasks, complaints, resale and
 * rental, service tasks and payments. Each method returns an RxJava Observable wrapped in
 * HttpResult or HttpResultNew. Under Retrofit's URL resolution, paths starting with "/" replace
 * the base URL's path, while relative paths such as "api/fenvotra/tasks" are resolved against it.
 */
package com.aldemex.activity.module.keeper.model.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.activity.model.oldResponse.CommissionTaskResponse;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.keeper.model.response.HouseKeeperListResponse;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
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
     * Interface fields are implicitly static and final, so the host is read once, when the
     * interface is initialised.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    @GET("/fd/api/fenvotra/im/me/keepers")
    Observable<HttpResultNew<HouseKeeperListResponse>> getHouseKeeperList();

    @GET("/fd/api/fenvotra/im/me/housekeeper_service")
    Observable<HttpResultNew<KeeperDetailEntity>> getHouseKeeperV4();

    @POST("api/fenvotra/users/me/housekeeper")
    Observable<HttpResult> applyButler();


    /**
     * Retrofit only allows FieldMap together with FormUrlEncoded. Each map entry is sent as one
     * form field.
     */
    @FormUrlEncoded
    @POST("api/fenvotra/tasks")
    Observable<HttpResult<Task>> createTask(@FieldMap Map<String, String> params);


    /**
     * The page number is sent as the "page" query parameter.
     */
    @GET("api/fenvotra/tasks")
    Observable<HttpResult<List<Task>>> getTaskList(@Query("page") int page);


    @GET("api/fenvotra/tasks/{task_no}")
    Observable<HttpResult<ButlerTaskDetailResponse.Result>> getTaskDetail(@Path("task_no") String taskNo);


    /**
     * task_no is substituted into the path, and the map is serialised as the PATCH body by the
     * configured converter. The urge and cancel calls below follow the same pattern.
     */
    @PATCH("api/fenvotra/tasks/{task_no}/score")
    Observable<HttpResult> scoreTask(@Path("task_no") String taskNo,@Body Map<String,Object> body);

    @PATCH("api/fenvotra/tasks/{task_no}/urged")
    Observable<HttpResult> urgeTask(@Path("task_no") String taskNo,@Body Map<String,Object> body);

    @PATCH("api/fenvotra/tasks/{task_no}/cancel")
    Observable<HttpResult> cancelTask(@Path("task_no") String taskNo,@Body Map<String,Object> body);

    @POST("api/fenvotra/users/me/project/complaints")
    Observable<HttpResult> createComplain(@Body Map<String,Object> body);

    @POST("api/fenvotra/resolds")
    Observable<HttpResult> sellHouse(@Body Map<String,Object> body);

    @POST("api/fenvotra/rentals")
    Observable<HttpResult> rentHouse(@Body Map<String,Object> body);

    /**
     * Takes a raw RequestBody, so the caller builds both the content and its media type.
     */
    @POST("/fd/api/fwj/v1/tasks")
    Observable<HttpResultNew<Task>> createServiceTask(@Body RequestBody params);

    @POST("/fd/api/tasks/parking_report")
    Observable<HttpResultNew<Task>> sendIllegalParkReport(@Body Map<String, Object> params);

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("/fd/api/fwj/v1/tasks")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>> getServiceTasks(@QueryMap Map<String, Object> params);

    @GET("/fd/api/fwj/v1/tasks/{task_id}/details")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskDetailResponse>> getServiceTaskDetail(@Path("task_id") String taskId);

    @POST("/fd/api/fwj/v1/engineers")
    Observable<HttpResultNew<ServiceHomeResponse.ServiceEngineerResponse>> getServiceEngineers(@Body Map<String, Object> body);

    @GET("/fd/api/fwj/v1/houses/{house_code}/problems")
    Observable<HttpResultNew<List<ServiceHomeResponse.ServiceHomeData>>> getServiceHomeProblems(@Path("house_code") String houseCode);

    /**
     * Returns an untyped JsonObject, which the caller must read field by field.
     */
    @POST("/fd/api/payment/maintain/v1/order")
    Observable<HttpResultNew<JsonObject>> createTaskOrder(@Body Map<String, Object> body);

    /**
     * 选择浏览更多服务消息列表项回复
     */
    @POST("/fd/api/fenvotra/im/me/chat/switch")
    Observable<HttpResultNew<KeeperDetailEntity>> switchTarget(@Body Map<String, Object> body);

    /**
     * The pay request is a map body, and the response is parsed into a PayResponse.
     */
    @POST("/fd/api/payment/maintain/v1/pay")
    Observable<HttpResultNew<PayResponse>> loadPayInfo(@Body Map<String, Object> params);

    /**
     * 是否允许创建委托单
     */
    @GET("api/fenvotra/tasks/home-delivery/status")
    Observable<HttpResult<CommissionTaskResponse>> isCreateCommissionTaskEnable();

}
