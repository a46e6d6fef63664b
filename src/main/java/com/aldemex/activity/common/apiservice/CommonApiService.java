/*
 * Declares the app's shared requests as a Retrofit interface: captchas, upload tokens, payments,
 * feedback, version checks, project and city lists, houses, popups and launch pages. Most methods
 * return an RxJava Observable that sends on subscription and emits either an HttpResult or an
 * HttpResultNew envelope, depending on the endpoint. getOssTokenAsyn returns a Call instead, and
 * download returns the raw body. Methods that take @Url send to the URL given at call time instead
 * of to a path under baseUrl.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.CaptchaResponse;
import com.aldemex.activity.model.oldResponse.CommonDictResponse;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.activity.model.oldResponse.GetBillArrearageStatusResponse;
import com.aldemex.activity.model.oldResponse.GetCityListResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardBindResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.model.oldResponse.House;
import com.aldemex.activity.model.oldResponse.ImgCaptchaResponse;
import com.aldemex.activity.model.oldResponse.PostQiuTokenResponse;
import com.aldemex.activity.model.oldResponse.ProjectListResponse;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.activity.model.response.HomePopResponse;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.activity.model.response.OssResponse;
import com.aldemex.activity.model.response.ValidateResponse;
import com.aldemex.activity.module.common.model.response.OrderData;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.property.model.response.PropertyToolsHeaderBean;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApiService {
    /**
     * Read once when the interface is initialized, so later host changes are not seen here.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    /**
     * SMS codes and voice codes take the same body map and return the same result type; they
     * differ only in path.
     */
    @POST("api/fenvotra/captcha/codes")
    Observable<HttpResult<CaptchaResponse.Result>> getSmsCaptcha(@Body Map<String, String> body);

    @POST("api/fenvotra/captcha/voice_codes")
    Observable<HttpResult<CaptchaResponse.Result>> getVoiceCaptcha(@Body Map<String, String> body);

    /**
     * Form-encoded: each map entry is sent as a field in the request body, not as JSON.
     */
    @FormUrlEncoded
    @POST("api/fenvotra/captcha/verify")
    Observable<HttpResult<String>> checkVerifyCode(@FieldMap Map<String, String> body);

    @POST("api/fenvotra/payment/log")
    Observable<HttpResult> reportPayment(@Body Map<String, Object> body);

    /** The device's push ids (the older home's report; the newer service's path, NewApiService.reportInfo). */
    @POST("/jtouch/api/report/v1")
    Observable<HttpResult<Object>> reportInfo(@Body Map<String, Object> body);

    @GET("api/fenvotra/crm/yikatong")
    Observable<HttpResult<GetApplyUnitCardResponse.ResultBean>> getApplyUnitURL();

    /**
     * Same verify endpoint as checkVerifyCode, with source=sns fixed in the query string.
     */
    @FormUrlEncoded
    @POST("api/fenvotra/captcha/verify?source=sns")
    Observable<HttpResult<String>> checkVerifyCode2(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("api/fenvotra/cdn/tokens")
    Observable<HttpResult<PostQiuTokenResponse.Result>> loadUploadToken(@Field("type") String type);

    @GET("api/fenvotra/cdn/alioss/token")
    Observable<HttpResult<OssResponse>> getOssToken();

    /**
     * Returns a Retrofit Call, so the token can be fetched with execute() on the current thread or
     * with enqueue(), outside an Rx chain.
     */
    @GET("api/fenvotra/cdn/alioss/token")
    Call<HttpResult<OssResponse>> getOssTokenAsyn();

    @GET
    Observable<MallTokenResponse> getMallToken(@Url String mallBaseUrl);

    /**
     * The RequestBody is sent as the caller built it, with its own content type.
     */
    @POST("api/fenvotra/feedbacks")
    Observable<HttpResult> feedback(@Body RequestBody body);

    @PATCH("api/fenvotra/users/me/msgs/{msg_id}")
    Observable<HttpResult> markMsgAsRead(@Path("msg_id") String msgId);

    @GET("api/fenvotra/users/me/pay_method")
    Observable<HttpResult<List<String>>> getPayMethod();

    /**
     * This overload adds a channel query parameter; the form with no arguments sends none.
     */
    @GET("api/fenvotra/users/me/pay_method")
    Observable<HttpResult<List<String>>> getPayMethod(@Query("channel") String channel);

    /**
     * The caller gives the full pay URL; this method and loadPayInfoNew differ only in which
     * envelope the response is parsed into.
     */
    @POST
    Observable<HttpResult<PayResponse>> loadPayInfo(@Url String url, @Body RequestBody fields);

    @POST
    Observable<HttpResultNew<PayResponse>> loadPayInfoNew(@Url String url, @Body RequestBody fields);

    @POST("gin/v2/query_order")
    Observable<HttpResultNew<OrderData>> queryOrderDetail(@Body Map<String, Object> body);

    @POST("snare/api/fenvotra/follower")
    Observable<HttpResultNew> followProject(@Body Map<String, Object> body);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * The fixed Authorization-Control header is added to this request only.
     */
    @GET("api/fenvotra/info")
    @Headers("Authorization-Control: no")
    Observable<HttpResult<CommonDictResponse.Result>> getCommonDict();

    /**
     * All four values are sent as integer query parameters.
     */
    @GET("api/fenvotra/app_package/latest")
    Observable<HttpResult<VersionCheckResult>> getLatestVersionInfo(
            @Query("os") int os,
            @Query("app_type") int appType,
            @Query("version") int version,
            @Query("hotfix") int hotfix);

    @POST("api/fenvotra/payment/yufu/decrypt")
    Observable<HttpResult<Boolean>> decryptInfo(@Body Map<String, String> body);

    @GET("api/fenvotra/visit_log")
    Observable<HttpResult> visitLog(@QueryMap Map<String, Object> params);

    @GET("api/fenvotra/users/me/fucards")
    Observable<HttpResult<List<GetFuCardsResponse.Result>>> loadFucard(@Query("total_fee") long total_fee);

    @GET("api/fenvotra/users/me/fucards/bind")
    Observable<HttpResult<GetFuCardBindResponse.ResultBean>> bindFucard();

    @POST("api/fenvotra/captcha/pic_codes")
    Observable<HttpResult<ImgCaptchaResponse.Result>> getImgCaptcha(@Body Map<String, String> body);

    @POST("api/fenvotra/captcha/pic_codes/verify")
    Observable<HttpResult<CaptchaResponse.Result>> verifyImgCaptcha(@Body Map<String, String> body);

    @GET("fd/api/fenvotra/house_transfer/house_bill_check")
    Observable<HttpResultNew<GetBillArrearageStatusResponse>> checkHouseBill(@Query("house_code") String house_code);

    @GET("snare/api/fenvotra/projects/v2/cities")
    Observable<HttpResultNew<List<GetCityListResponse.Result>>> getCityList();

    @GET("fd/api/popover/v1")
    Observable<HttpResultNew<HomePopResponse>> getApiDialog(@Query("house_code") String house_code);

    /**
     * PUT with a JSON map body; the response carries no typed payload.
     */
    @PUT("fd/api/popover/v1/read")
    Observable<HttpResult> dialogHasRead(@Body Map<String, Object> body);

    /**
     * Paged by page and perPage; these parameter names use camelCase, unlike the snake_case used
     * by the other endpoints.
     */
    @GET("snare/api/fenvotra/projects/page")
    Observable<HttpResult<List<ProjectListResponse.Result>>> getProjectList(@Query("cityCode") String cityCode,
                                                                            @Query("cityName") String cityName,
                                                                            @Query("longitude") String longitude,
                                                                            @Query("latitude") String latitude,
                                                                            @Query("perPage") int perPage,
                                                                            @Query("page") int page);

    @GET("api/fenvotra/projects/search")
    Observable<HttpResult<List<ProjectListResponse.Result>>> searchProjectList(@Query("query") String query);

    @GET("fd/api/users/validate")
    Observable<HttpResultNew<ValidateResponse>> isUserValidate(
            @Query("account_type") String accountType,
            @Query("account_id") String account_id);

    /**
     * The house code fills the path segment, and Retrofit URL-encodes it.
     */
    @GET("fd/api/house/v1/{house_code}")
    Observable<HttpResultNew<House>> getHouse(@Path("house_code") String houseCode);

    @GET("fd/api/placeholder/v2/tools_tips")
    Observable<HttpResultNew<PropertyToolsHeaderBean>> getHeaderImageData();

    @GET("wechat/confirm/get_share_id")
    Observable<HttpResult<JsonObject>> getShareUid(@Query("house_code") String house_code);

    /**
     * The skip and click requests use the same launch page id, and each is sent as a POST with no
     * body.
     */
    @POST("fd/api/launch_pages/{launch_page_id}/skip")
    Observable<HttpResult> skipSplash(@Path("launch_page_id") long launch_page_id);

    @POST("fd/api/launch_pages/{launch_page_id}/click")
    Observable<HttpResult> clickSplash(@Path("launch_page_id") long launch_page_id);

    /**
     * The payload comes back as a JsonObject for the caller to read.
     */
    @GET("fd/api/users/me/vpoint")
    Observable<HttpResultNew<JsonObject>> getVPoint();
}
