/*
 * Retrofit declaration of one GET that sends a subject type and code as path segments and returns
 * the raw JSON answer. The leading slash makes the path resolve from the root of the PayHost base
 * URL.
 */
package com.aldemex.activity.module.property.model.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.PayHost;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CollectApiservice {

    public static String baseUrl = HttpApiConfig.getHostUrl(PayHost.class);
    /**
     * 判断主题是否收藏
     */
    @GET("/collecting/v1.1/is_subject_collect/{subject_type}/{subject_code}")
    Observable<HttpResultNew<JsonObject>> querySubjectIsCollect(@Path("subject_type") String subject_type, @Path("subject_code") String subject_code);
}
