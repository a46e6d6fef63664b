/*
 * Retrofit interface that declares the user level endpoints: level info, task list paging, task
 * status, tip and task records. It also declares endpoints for reporting a common task and for
 * checking and deactivating an account. Each method returns an RxJava Observable of the
 * HttpResultNew wrapper. UserLevelModel creates it through HttpManager.
 */
package com.aldemex.activity.module.user.model.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.ChaosHost;
import com.aldemex.activity.module.user.model.response.CannotCancelAccountResponse;
import com.aldemex.activity.module.user.model.response.UserLevelInfo;
import com.aldemex.activity.module.user.model.response.UserLevelTask;
import com.aldemex.activity.module.user.model.response.UserLevelTaskResponse;
import com.aldemex.activity.module.user.model.response.UserLevelTaskStatus;
import com.aldemex.activity.module.user.model.response.UserLevelTip;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserLevelApiService {
    /**
     * An interface field is implicitly static and final, so this host URL is resolved once, when
     * the interface is first initialized.
     */
    String baseUrl = HttpApiConfig.getHostUrl(ChaosHost.class);

    @GET("/uranus/api/v1/user/info")
    Observable<HttpResultNew<UserLevelInfo>> getUserLevelInfo();

    @GET("/api/fenvotra/me/deactivate_verify")
    Observable<HttpResultNew<List<CannotCancelAccountResponse>>> getCannotCancelAccount();

    /**
     * Paging is passed as page and per_page query parameters. The other paged call,
     * getTaskRecordList, uses the same pair.
     */
    @GET("/uranus/api/v1/user/level")
    Observable<HttpResultNew<List<UserLevelTask>>> getUserLevel(@Query("page") int page,
                                                                @Query("per_page") int perpage);

    @GET("/uranus/api/v1/user/tasks/status")
    Observable<HttpResultNew<List<UserLevelTaskStatus>>> getUserLevelTaskStatus();

    @GET("/uranus/api/v1/user/tip")
    Observable<HttpResultNew<UserLevelTip>> getUserLevelTip();

    @GET("/uranus/api/v1/user/tasks/records")
    Observable<HttpResultNew<UserLevelTaskResponse>> getTaskRecordList(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * The map is sent as the request body. UserLevelModel puts only task_code in it.
     */
    @POST("/fd/api/uranus/v1/common_task")
    Observable<HttpResultNew> doCommonTask(@Body Map<String, Object> body);

    /**
     * Both values are sent as query parameters, not in a request body.
     */
    @DELETE("/api/fenvotra/me/deactivate")
    Observable<HttpResultNew> deactivateAccount(@Query("deactivate_code") String deactivateCode,
                                                @Query("deactivate_reason") String deactivateReason);
}
