/*
 * Retrofit declarations for door access: listing devices from several device endpoints, opening
 * doors, reporting open results, fetching a QR code and ads, and reading or saving favourite
 * devices. Each method only describes a request, which the RxJava call adapter sends when the
 * returned Observable is subscribed. Responses are wrapped in HttpResultNew, except for the two
 * methods that take a full @Url, which use HttpResult.
 */
package com.aldemex.activity.module.property.model.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.ChaosHost;
import com.aldemex.activity.model.response.AccessItemData;
import com.aldemex.activity.model.response.AccessResponse;
import com.aldemex.activity.model.response.YDAccessControlResponse;
import com.aldemex.activity.module.newHome.model.AdData;
import com.aldemex.activity.module.property.access.newplus.OpenInfoData;
import com.aldemex.activity.module.property.access.plus.AccessControlItem;
import com.aldemex.activity.module.property.access.plus.AccessResponseNew;
import com.aldemex.activity.module.property.access.plus.Favorite;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AccessApiService {

    /**
     * Resolved once, when the interface is initialised, from the host configured for ChaosHost.
     */
    public static String baseUrl = HttpApiConfig.getHostUrl(ChaosHost.class);

    /**
     * 获取普通门禁数据
     */
    @GET("fd/api/entrance/v1/access_controls")
    Observable<HttpResultNew<YDAccessControlResponse>> getAccessControls();
    /**
     * 获取门禁广告
     */
    @GET("chaos/api/ads/v1/18/list")
    Observable<HttpResultNew<List<AdData>>> getAccessAds();

    /**
     * 获取云丁
     */
    @GET("fd/api/entrance/v1/devices")
    Observable<HttpResultNew<AccessResponse>> getYundingAccessControls(@Query("type") String projectCode);

    /**
     * Same endpoint and type query as getYundingAccessControls, parsed into AccessResponseNew
     * instead; the query named type carries the value passed as projectCode.
     */
    @GET("fd/api/entrance/v1/devices")
    Observable<HttpResultNew<AccessResponseNew>> getYundingAccessControlsNew(@Query("type") String projectCode);

    /**
     * 云丁开门
     */
    @GET("fd/api/entrance/v1/open_access_control")
    Observable<HttpResultNew> openAccessControl(@QueryMap Map<String, Object> params);
    /**
     * 获取二维码
     */
    @GET("fd/api/entrance/v1/qrcode")
    Observable<HttpResultNew<JsonObject>> getQrcode();

    /**
     * A POST with no body; the house code travels only in the path.
     */
    @POST("spass/api/open/v2/devices/{houseCode}")
    Observable<HttpResultNew<OpenInfoData>> getDevices (@Path("houseCode") String houseCode);

    @POST("spass/api/open/v2/generate/info")
    Observable<HttpResultNew<OpenInfoData>> getOpenInfoData (@Body Map<String, Object> data);

    /**
     * The caller supplies the URL, so this call and openWRAccessRemote reach whatever address is
     * passed rather than a fixed path.
     */
    @POST
    Observable<HttpResult<List<AccessControlItem.WR>>> getWRAccessControls(@Url String url,@Body Map<String, Object> params);

    @POST
    Observable<HttpResult> openWRAccessRemote(@Url String url,@Body Map<String, Object> params);

    /**
     * getEasyGoAccessControlsNewByProject posts to this same path and parses the answer as
     * AccessControlItem.Easygo items instead.
     */
    @POST("spass/api/open/v2/devices")
    Observable<HttpResultNew<List<AccessItemData.EasyGoAccessData>>> getEasyGoAccessControlsByProject(@Body RequestBody route);

    @POST("fd/api/entrance/v1/open_wanrui")
    Observable<HttpResultNew> submitOpenResult(@Body RequestBody route);

    /**
     * Posts to easygo/open, while submitEasygoOpenResult posts to the separate open_easygo path;
     * both send a map body.
     */
    @POST("fd/api/entrance/v1/easygo/open")
    Observable<HttpResultNew> openEasygoControl(@Body Map<String, Object> params);

    @POST("fd/api/entrance/v1/open_easygo")
    Observable<HttpResultNew> submitEasygoOpenResult(@Body Map<String, Object> params);

    /**
     * 获取易购门禁设备列表
     */
    @POST("spass/api/open/v2/devices")
    Observable<HttpResultNew<List<AccessControlItem.Easygo>>> getEasyGoAccessControlsNewByProject(@Body RequestBody route);

    @GET("spass/api/open/v2/sort/devices")
    Observable<HttpResultNew<List<Favorite>>> getFavoriteDevices();

    /**
     * Same path as getFavoriteDevices: GET reads the list, while POST sends a list of Favorite as
     * the body and leaves the response data untyped.
     */
    @POST("spass/api/open/v2/sort/devices")
    Observable<HttpResultNew<Object>> setFavoriteDevices(@Body List<Favorite> entityBody);
}
