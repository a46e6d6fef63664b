/*
 * Declares the Retrofit endpoints the app calls, as one interface whose annotations turn each
 * method into an HTTP request. Most methods are suspend functions that return the decoded
 * ApiResponse body directly, so a non-2xx HTTP status is thrown as an HttpException, while a 2xx
 * reply still needs isSuccess to check its code field. The others return RxJava Observables of
 * HttpResultNew, and no request is sent until one is subscribed. Paths starting with a slash
 * resolve against the host root, and the rest are appended to the base URL's path.
 */
package com.aldemex.activity.six.net

import com.google.gson.JsonObject
import com.aldemex.activity.model.host.ApiHost
import com.aldemex.activity.model.oldResponse.CaptchaResponse
import com.aldemex.activity.model.oldResponse.ImgCaptchaResponse
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.newHome.die.EmailData
import com.aldemex.activity.module.plus.config.AccessPodConfig
import com.aldemex.activity.six.bean.AISummaryData
import com.aldemex.activity.six.bean.ALiPayAuthData
import com.aldemex.activity.six.bean.ActivityData
import com.aldemex.activity.six.bean.AdListData
import com.aldemex.activity.six.bean.AddressData
import com.aldemex.activity.six.bean.BindBody
import com.aldemex.activity.six.bean.BindResultData
import com.aldemex.activity.six.bean.ConfigData
import com.aldemex.activity.six.bean.DecorationData
import com.aldemex.activity.six.bean.GroupListData
import com.aldemex.activity.six.bean.GrouponConfigData
import com.aldemex.activity.six.bean.ListData
import com.aldemex.activity.six.bean.MemberInfoData
import com.aldemex.activity.six.bean.NeighborTalentData
import com.aldemex.activity.six.bean.NpcProactiveMessageData
import com.aldemex.activity.six.bean.PostData
import com.aldemex.activity.six.bean.PostRecommendData
import com.aldemex.activity.six.bean.ReasonData
import com.aldemex.activity.six.bean.RentData
import com.aldemex.activity.six.bean.ShopAdData
import com.aldemex.activity.six.bean.ShopCardAdListData
import com.aldemex.activity.six.bean.ShopData
import com.aldemex.activity.six.bean.SmsData
import com.aldemex.activity.six.bean.SmsTicket
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.StreetInfoData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.bean.TownData
import com.aldemex.activity.six.bean.UserData
import com.aldemex.activity.six.bean.UserProfileData
import com.aldemex.activity.six.bean.VersionData
import com.aldemex.libvanke.net.HttpResultNew
import io.reactivex.Observable
import kotlin.jvm.JvmField
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting Java wildcard types such as Map<String, ? extends Object> in these
 * signatures, because Retrofit rejects parameter types containing wildcards when it parses each
 * method.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * With no leading slash, this path is appended after any path segment the base URL carries,
     * unlike the slash-prefixed paths below.
     */
    @GET("caduceus/api/member/info")
    suspend fun loadMemberInfo() : ApiResponse<MemberInfoData>

    /**
     * The map is written as the request body by the configured converter, and the leading slash
     * makes the path replace the base URL's path.
     */
    @POST("/olympus/api/life/page/config/getByType")
    suspend fun getGrouponConfig(@Body map: Map<String, Any>): ApiResponse<GrouponConfigData>

    @GET("linksail/api/version/check")
    suspend fun checkVersion(): ApiResponse<VersionData>

    /**
     * Typed with Void? because the reply carries no result to use, so callers only check code and
     * message through ApiResponse.
     */
    @POST("linksail/api/logout")
    suspend fun logout(): ApiResponse<Void?>

    @POST("linksail/api/mobile/login")
    suspend fun login(@Body map: Map<String, Any?>): ApiResponse<TokenData>

    @GET("proteus/api/config/global/app")
    suspend fun getGlobalConfig(): ApiResponse<ConfigData>

    @GET("genesis/openApi/post/recommend/help")
    suspend fun getRecommendHelp(): ApiResponse<List<PostData>>

    @GET("genesis/openApi/post/help")
    suspend fun getHelpPost(): ApiResponse<PostRecommendData>

    @GET("genesis/openApi/post/secondary")
    suspend fun getRecommendSecondary(): ApiResponse<PostRecommendData>

    @GET("/lumex/api/groups/trending")
    suspend fun getRecommendGroup(): ApiResponse<GroupListData>

    @GET("/merrygo/frontend/store/list")
    suspend fun getRecommendShop(@QueryMap map: Map<String, Any?>): ApiResponse<ListData<ShopData>>

    @GET("bebop/openapi/spu/street/list")
    suspend fun getRecommendShopAd(@QueryMap map: Map<String, Any>): ApiResponse<List<ShopAdData>>

    @POST("/argosy/api/house/page")
    suspend fun getRecommendRentHouse(@Body map: Map<String, Any?>): ApiResponse<ListData<RentData>>

    @GET("/argosy/api/decoration/searchPage")
    suspend fun getRecommendDecoration(@QueryMap map: Map<String, Any?>): ApiResponse<ListData<DecorationData>>

    /**
     * The fixed query string in the relative URL is sent on every call, alongside any parameters
     * Retrofit adds.
     */
    @GET("activity/api/mall/activity/last?publishScope=3")
    suspend fun getActivity(): ApiResponse<List<ActivityData>>

    @GET("p/chaos/flowersea/app/config?type=podConfig")
    suspend fun getAccessConfig(): ApiResponse<AccessPodConfig>

    /**
     * {adId} is filled from id, converted to its decimal string form.
     */
    @GET("ads/v3/type/{adId}/items")
    suspend fun getAds(@Path("adId") id: Int): ApiResponse<AdListData>

    @GET("linksail/api/account/deactivate/docs")
    suspend fun getDeleteDocs(): ApiResponse<List<ReasonData>>

    /**
     * A POST with no body, and the reply is decoded as a ReasonData list, the same type that
     * getDeleteDocs returns.
     */
    @POST("linksail/api/account/deactivate")
    suspend fun deleteAccount(): ApiResponse<List<ReasonData>>

    /**
     * Same request as getAds, and only the type the body is decoded into differs.
     */
    @GET("ads/v3/type/{adId}/items")
    suspend fun getShopCardAds(@Path("adId") id: Int): ApiResponse<ShopCardAdListData>

    @POST("linksail/api/account/update/mobile")
    suspend fun updateMobile(@Body map: Map<String, Any?>): ApiResponse<Void?>


    /**
     * The result is kept as a raw JsonObject, so callers read the unread counts by key themselves.
     */
    @GET("/jtouch/api/msg/v2/unread_count")
    suspend fun getMessageCenterUnreadCountV2(): ApiResponse<JsonObject>

    @GET("hermes/api/street/main")
    suspend fun getCurrentStreet():ApiResponse<StreetData>

    @GET("hermes/openApi/street/report")
    suspend fun getStreetInfo():ApiResponse<StreetInfoData>

    /**
     * The code string is URL-encoded into the path segment, and simple=1 is a fixed query
     * parameter.
     */
    @GET("spot/api/get/project/{code}?simple=1")
    suspend fun queryStreetByCode(@Path("code") code: String):ApiResponse<TownData>

    /**
     * Both coordinates become the query parameters lat and lng, using each Double's string form.
     */
    @GET("spot/openApi/regeocoding")
    suspend fun regeoCoding(@Query("lat") lat:Double,@Query("lng") lng:Double):ApiResponse<AddressData>


    @POST("hermes/api/street/join")
    suspend fun joinStreet(@Body map: Map<String, Any?>): ApiResponse<Void?>

    /**
     * The RequestBody is sent as given and bypasses the converter, so the caller sets its content
     * type and encoding.
     */
    @POST("linksail/api/feedback/add")
    fun feedback(@Body body: RequestBody): Observable<HttpResultNew<Void>>

    @POST("linksail/api/captcha/pic/code")
    fun getImgCaptcha(@Body map: Map<String, String>?): Observable<HttpResultNew<ImgCaptchaResponse.Result>>

    /**
     * Adds the request_device_encrypt header with value true to this request only, and the value
     * is fixed in the annotation.
     */
    @Headers("request_device_encrypt:true")
    @POST("/jtouch/api/report/v2")
    suspend fun reportInfoNew(@Body map: Map<String, Any?>?): ApiResponse<Void?>

    /**
     * Same report path family as reportInfoNew, but on v1 and without the extra header.
     */
    @POST("/jtouch/api/report/v1")
    suspend fun reportInfo(@Body map: Map<String, Any>?): ApiResponse<Void?>

    @POST("linksail/api/privacy/agreement/consent")
    suspend fun reportPrivacyConsent(@Body map: Map<String, Any>): ApiResponse<Void?>

    @GET("linksail/api/account/info")
    suspend fun getUserInfo(): ApiResponse<UserData>

    @GET("jerusalem/api/proactive-message/npc")
    suspend fun getNpcProactiveMessage(): ApiResponse<NpcProactiveMessageData>

    @GET("/genesis/api/talent/discovery/top")
    suspend fun getNeighborTalents(): ApiResponse<NeighborTalentData>

    @POST("ads/api/ad/event/report")
    suspend fun reportAdEvent(@Body map: Map<String, Any>): ApiResponse<Void?>


    @GET
    suspend fun getMeDetail(@Url url: String): ApiResponse<UserInfo>

    @GET("p/v1token")
    suspend fun getOldToken(): ApiResponse<UserToken>

    /**
     * houseCode is URL-encoded and sent as a single query parameter.
     */
    @GET("p/chaos/snare/api/fenvotra/user/profile/query")
    suspend fun queryUserProfile(@Query("houseCode") houseCode: String): ApiResponse<UserProfileData>

    @POST("linksail/api/user/email/send")
    fun sendEmail(@Body body: Map<String, String>): Observable<HttpResultNew<EmailData>>

    @POST("linksail/api/captcha/pic/code/verify")
    fun verifyImgCaptcha(@Body map: Map<String, String>): Observable<HttpResultNew<CaptchaResponse.Result>>

    @GET("linksail/api/user/email/query")
    fun queryEmailStatus(): Observable<HttpResultNew<EmailData>>


    /**
     * Same path as getSmsCodeObservable, but this form decodes an SmsData result, while the
     * Observable form discards the result.
     */
    @POST("linksail/api/captcha/sms/code")
    suspend fun getSmsCode(@Body map: Map<String, Any>): ApiResponse<SmsData>

    @POST("linksail/api/captcha/sms/code")
    fun getSmsCodeObservable(@Body map: Map<String, Any>): Observable<HttpResultNew<Void>>

    @POST("linksail/api/captcha/sms/verify")
    suspend fun verifySmsCode(@Body map: Map<String, Any?>): ApiResponse<SmsTicket>

    @GET("auth/v3/external/sns/alipay/auth")
    suspend fun getAlipayAuth(): ApiResponse<ALiPayAuthData>

    /**
     * Shares its path with getSndBind and deleteSndBind, so the HTTP method alone selects the
     * operation: POST with a BindBody here, GET to read, DELETE with a map body.
     */
    @POST("auth/v3/external/sns/allInOne/user/bind")
    suspend fun addSndBind(@Body body: BindBody): ApiResponse<Void?>

    @GET("auth/v3/external/sns/allInOne/user/bind")
    suspend fun getSndBind(): ApiResponse<BindResultData>

    // HTTP注解的 body 参数用于支持 DELETE 请求部分服务端支持将参数写入 body 中
    @HTTP(method = "DELETE", path = "auth/v3/external/sns/allInOne/user/bind", hasBody = true)
    suspend fun deleteSndBind(
        @Body map: Map<String, Any?>,
    ): ApiResponse<Void?>


    @POST("linksail/api/sns/login")
    suspend fun snsLogin(@Body map: Map<String, Any?>): ApiResponse<TokenData>

    /**
     * Decoded into the same TokenData as login, snsLogin and snsBind, so one token type covers all
     * four flows.
     */
    @POST("auth/v3/external/oauth/accessToken")
    suspend fun refreshToken(@Body map: Map<String, Any?>): ApiResponse<TokenData>

    @POST("linksail/api/sns/bind")
    suspend fun snsBind(@Body map: Map<String, Any?>): ApiResponse<TokenData>

    /**
     * Returns no result, and the summary itself is returned only by getAIMessage.
     */
    @POST("jerusalem/api/message/dailySummary/trigger")
    suspend fun triggerAIMessage() : ApiResponse<Void?>

    @GET("jerusalem/api/message/dailySummary")
    suspend fun getAIMessage(): ApiResponse<AISummaryData>


    /**
     * baseUrl is computed once, when the companion is first initialized, and then stays fixed in
     * the field. No method here reads it, and the relative paths above resolve against whatever
     * base URL the Retrofit instance was built with.
     */
    companion object {
        // Host of ApiHost for the current environment
        @JvmField
    val baseUrl = EnviManager.getHostEnviValue<ApiHost>()
    }
}
