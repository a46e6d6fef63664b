package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.IMContext;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Second-hand goods and mall calls go to the host produced by HttpApiConfig.getSecondaryHost().
 */
public interface SecondaryApiService {
    String baseUrl = HttpApiConfig.getSecondaryHost();

    @POST("interfaces/goods/checkIdentity")
    Observable<HttpResult> checkIdentity(@Body Map<String, Object> map);

    /** A page of goods near the project (page, per_page, project_id, distance). */
    @POST("interfaces/goods/getSecondGoodsList")
    Observable<HttpResult<SecondaryResponse.SecondListData>> getSecondGoodsList(@Body Map<String, Object> map);

    /** The estate's goods for the community page's 友两手 module (projectId): the newest as normal, else defaultStatus. */
    @POST("interfaces/goods/getGoodsList")
    Observable<HttpResult<SecondaryResponse.SecondaryData>> getGoodsList(@Body Map<String, Object> map);

    @POST("interfaces/goods/getSecondHandContext")
    Observable<HttpResult<IMContext>> getSecondHandContext(@Body Map<String, Object> map);

    /**
     * Unlike the other calls, the response is MallTokenResponse itself, with no HttpResult
     * wrapper.
     */
    @GET("ticket")
    Observable<MallTokenResponse> getTicket();

    /**
     * The upload body is a raw RequestBody, so the caller sets the content type, for example
     * multipart.
     */
    @POST("interfaces/goods/upload")
    Observable<HttpResult> uploadGood(@Body RequestBody body);

    @POST("interfaces/comment/addCommentInfo")
    Observable<HttpResult<JsonObject>> postComment(@Body RequestBody body);
}
