/*
 * Declares two Retrofit POST calls that send a JSON task trigger to the host HttpApiConfig
 * resolves for MarsHost. One returns a mission result and the other returns UI data.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.MarsHost;
import com.aldemex.activity.model.response.MissionResponse;
import com.aldemex.activity.model.response.UIData;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 任务分发网络请求
 */
public interface MarsApiService {

    /**
     * baseUrl
     */
    String baseUrl = HttpApiConfig.getHostUrl(MarsHost.class);

    /**
     * Relative path, appended to the base URL's own path.
     */
    @POST("api/proxy/v1/trigger/task")
    Observable<HttpResultNew<MissionResponse>> postMission(@Body JsonObject params);

    /**
     * Also relative, so the mars prefix follows any path the base URL already has.
     */
    @POST("mars/api/proxy/v2/trigger/task")
    Observable<HttpResultNew<UIData>> postMissionVer2(@Body JsonObject params);
}
