/*
 * Describes the HTTP endpoints that Retrofit turns into calls for addresses, login and
 * registration, captchas, houses, home feeds and ads, coupons, keyword search, evaluation popups
 * and service settings. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates the service. Methods use three call styles: an RxJava Observable, which
 * Retrofit's adapter runs on each subscription, LiveRequest, and one suspend function. Several
 * paths are shared by more than one method, which differ only in call style, body or optional
 * query, so changing one path can leave its twin on the old path.
 */
package com.aldemex.activity.common.apiservice

import com.aldemex.activity.common.widget.view.PromoteResult
import com.aldemex.activity.common.widget.view.ratepackage.RateBean
import com.aldemex.activity.model.oldResponse.CaptchaResponse
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse
import com.aldemex.activity.model.oldResponse.ImgCaptchaResponse
import com.aldemex.activity.model.oldResponse.RegisterHouse
import com.aldemex.activity.model.oldResponse.RegisterHouseSubmit
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.model.response.ServiceModel
import com.aldemex.activity.model.response.VerifyPhoneResponse
import com.aldemex.activity.model.response.YmtResponse
import com.aldemex.activity.model.response.YmtResponseNew
import com.aldemex.activity.model.response.isVerifyPhone
import com.aldemex.activity.module.main.CodeData
import com.aldemex.activity.module.newHome.die.AccountReference
import com.aldemex.activity.module.newHome.die.FeedResult
import com.aldemex.activity.module.newHome.die.ProjectItem
import com.aldemex.activity.module.newHome.model.ActivityData
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.newHome.model.AnnounceData
import com.aldemex.activity.module.newHome.model.BannerData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.activity.module.newHome.model.ThirdData
import com.aldemex.activity.module.newHome.model.YoulinPlan
import com.aldemex.activity.module.newHome.model.YoulinRecommend
import com.aldemex.activity.module.plus.BindUser
import com.aldemex.activity.module.plus.LoginParams
import com.aldemex.activity.module.plus.RegisterParams
import com.aldemex.activity.module.plus.VerifyCode
import com.aldemex.activity.module.plus.VerifyCodeParams
import com.aldemex.activity.module.plus.VerifyLoginParams
import com.aldemex.activity.module.plus.VirtualAddressList
import com.aldemex.activity.module.plus.VoiceResult
import com.aldemex.activity.module.plus.WechatBindParams
import com.aldemex.activity.module.plus.config.ConfigRawData
import com.aldemex.activity.module.plus.config.ServiceConfig
import com.aldemex.activity.module.plus.config.ServiceSearchData
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.request.LiveRequest
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every return type needs a matching call adapter on the Retrofit instance, or the first call of
 * that method fails.
 */
interface ChaosApiService {

    /**
     * 获取虚拟地址
     * */
    @GET("chaos/api/virtual_addr/v1")
    fun getVirtualAddress(): LiveRequest<HttpResultNew<AddressData>>

    /**
     * 获取虚拟地址列表
     */
    @GET("chaos/api/virtual_addr/v1/all_addrs")
    fun getVirtualAddrList(): Observable<HttpResultNew<MutableList<VirtualAddressList>>>

    /**
     * 检查手机是否注册
     * */
    @POST("chaos/api/users/v1/mobile/registered")
    fun checkRegistered(@Body body: Map<String, String?>): LiveRequest<HttpResultNew<BindUser?>>

    /**
     * 验证码登录接口
     * */
    @POST("chaos/api/users/v1/login/mobile")
    fun loginByCode(@Body body: VerifyLoginParams): LiveRequest<HttpResultNew<UserToken>>

    /**
     * 注册
     * */
    @POST("chaos/api/users/v1/register")
    fun registerByCode(@Body body: RegisterParams): LiveRequest<HttpResultNew<UserToken>>

    /**
     * When from is null, Retrofit leaves it out of the query string. The result uses the
     * HttpResult wrapper, not HttpResultNew.
     */
    @GET("api/fenvotra/users/me/project/activities/last")
    fun getRecommendActivities(@Query("from") from: String?): LiveRequest<HttpResult<MutableList<GetComuActivitiesResponse.Result.Item>>>

    //获取微信绑定状态
    @GET("fd/api/sns/callback?provider=wechat")
    fun getWeiXinStatus(@Query("code") code: String?, @Query("bind") fenvotra_bind: Boolean): Observable<HttpResultNew<UserToken>>

    /**
     * Reads the register-houses list, and bindHouseList posts to this same path.
     */
    @GET("fd/api/users/me/register_houses")
    fun recommendHouseList(): Observable<HttpResultNew<RegisterHouse.ResultBean>>

    /**
     * Same path as recommendHouseList, but a POST whose submit list is serialized as the body by
     * the configured converter.
     */
    @POST("fd/api/users/me/register_houses")
    fun bindHouseList(@Body data: RegisterHouseSubmit.RegisterHouseSubmitList): LiveRequest<HttpResultNew<RegisterHouse.ResultBean>>

    /**
     * getYmtCodeNew reads a chaos path instead and returns YmtResponseNew.
     */
    @GET("fd/api/qr_codes/ymt")
    fun getYmtCode(): Observable<HttpResultNew<YmtResponse>>

    /**
     * Callers moving over from getYmtCode must handle the YmtResponseNew shape.
     */
    @GET("chaos/api/ymt/v1/user")
    fun getYmtCodeNew(): Observable<HttpResultNew<YmtResponseNew>>

    /**
     * Shares its path with sendSmsCode. This variant returns an Observable of HttpResult<Void>, so
     * callers can read only the wrapper fields.
     */
    @POST("api/fenvotra/captcha/codes")
    fun sendCode(@Body map: MutableMap<String, String>): Observable<HttpResult<Void>>

    /**
     * Body values are typed Any?, so one map can mix value types.
     */
    @POST("api/jiguang/verify")
    fun verifyPhone(@Body map: MutableMap<String, Any?>): Observable<HttpResultNew<VerifyPhoneResponse>>?

    @POST("api/fenvotra/uni_verify")
    fun isVerifyPhone(@Body device: MutableMap<String, Any?>): Observable<HttpResultNew<isVerifyPhone>>

    /**
     * First of three third_party GETs that return the same NeighborAndSecondHandData list shape.
     */
    @GET("chaos/api/third_party/v1/neighbor_plan")
    fun getNeighborPlan(): Observable<HttpResultNew<MutableList<NeighborAndSecondHandData>>>

    /**
     * Parses into the same element type as getNeighborPlan, so one list handler can serve both.
     */
    @GET("chaos/api/third_party/v1/second_hand_house")
    fun getSecondHandHouse(): Observable<HttpResultNew<MutableList<NeighborAndSecondHandData>>>

    /**
     * Third call with the NeighborAndSecondHandData shape, here from the public_income path.
     */
    @GET("chaos/api/third_party/v1/public_income")
    fun getPublic(): Observable<HttpResultNew<MutableList<NeighborAndSecondHandData>>>

    /**
     * Uses the chaos path and the HttpResultNew wrapper, unlike getRecommendActivities.
     */
    @GET("chaos/api/activities/v1/last")
    fun getActivity(): LiveRequest<HttpResultNew<MutableList<ActivityData>>>

    /**
     * Returns the unfiltered ad list, while getAdData narrows the same resource by a path segment.
     */
    @GET("chaos/api/ads/v1/list")
    fun getBanner(): LiveRequest<HttpResultNew<MutableList<BannerData>>>

    /**
     * The type is placed into the path, so type 2 requests chaos/api/ads/v1/2/list.
     */
    @GET("chaos/api/ads/v1/{ad_type}/list")
    fun getAdData(@Path("ad_type") type: Int): Observable<HttpResultNew<MutableList<AdData>>>

    /**
     * Shares its path with getYoulinMarket, but sends no project_code and parses the items as
     * ThirdData.
     */
    @GET("chaos/api/third_party/v1/youlin/index")
    fun getYoulinIndex(): Observable<HttpResultNew<MutableList<ThirdData>>>

    /**
     * loadServiceSearchNew returns the same ServiceSearchData shape from a search path.
     */
    @GET("coonbo/api/keywords/v1/service")
    fun loadServiceSearch(): Observable<HttpResultNew<MutableList<ServiceSearchData>>>

    /**
     * Has the same element type as loadServiceSearch, so callers can switch between the two
     * without changing parsing.
     */
    @GET("coonbo/api/search/service/list")
    fun loadServiceSearchNew(): Observable<HttpResultNew<MutableList<ServiceSearchData>>>

    /**
     * Same path as getYoulinIndex plus a required project_code query, so projectCode A1 sends
     * ?project_code=A1.
     */
    @GET("chaos/api/third_party/v1/youlin/index")
    fun getYoulinMarket(@Query("project_code") projectCode: String): Observable<HttpResultNew<MutableList<YoulinRecommend>>>

    /**
     * Plan cards are parsed as a list of YoulinPlan.
     */
    @GET("chaos/api/third_party/v1/youlin/plan_card")
    fun getYoulinPlan(): Observable<HttpResultNew<MutableList<YoulinPlan>>>

    /**
     * Returns a LiveRequest, unlike the Observable-based third_party calls.
     */
    @GET("chaos/api/third_party/v1/DOC/service_list")
    fun getService(): LiveRequest<HttpResultNew<MutableList<ServiceModel>>>

    /**
     * Announcements come back as a single AnnounceData object, not a list.
     */
    @GET("fd/api/announcements")
    fun getAnnounce(): Observable<HttpResultNew<AnnounceData>>

    //微信登陆后绑定
    @POST("fd/api/sns/users/bind")
    fun bindWechat(): Observable<HttpResultNew<UserToken>>


    //微信未注册去注册账号
    @POST("fd/api/sns/users/register")
    fun wechatPassword(@Body map: Map<String, String>): LiveRequest<HttpResultNew<UserToken>>

    /**
     * The static header goes out on every call of this method, and the method takes no parameters.
     */
    @POST("coonbo/api/device/token")
    @Headers("request_device_encrypt:true")
    fun uploadDeviceIdByToken(): Observable<HttpResultNew<Any>>

    /**
     * Device details are sent in the body map, while uploadDeviceIdByToken sends none and posts to
     * a coonbo path.
     */
    @POST("chaos/api/users/v1/device/mobile")
    fun uploadDeviceId(@Body map: MutableMap<String, String>): Observable<HttpResultNew<Any>>?


    @POST("fd/api/sns/users/bind")
    fun bindWechatLive(): LiveRequest<HttpResultNew<UserToken>>

    /**
     * Third method on fd/api/sns/users/bind. Unlike the two body-less bind methods, it sends
     * WechatBindParams as the body.
     */
    @POST("fd/api/sns/users/bind")
    fun bindWechat(@Body body: WechatBindParams): LiveRequest<HttpResultNew<UserToken>>

    /**
     * The static header is added only to this request, and the token is parsed through the
     * HttpResult wrapper.
     */
    @Headers("Authorization-Control: no")
    @POST("api/fenvotra/oauth/access_token")
    fun login(@Body body: LoginParams): LiveRequest<HttpResult<UserToken>>

    //发送验证码
    @POST("api/fenvotra/captcha/codes")
    fun sendSmsCode(@Body map: Map<String, String>): LiveRequest<HttpResult<Any?>>

    //发送语音验证码
    @POST("api/fenvotra/captcha/voice_codes")
    fun sendVoiceCode(@Body map: Map<String, String>): LiveRequest<HttpResult<Any?>>

    /**
     * 重置密碼
     */
    @POST("api/fenvotra/me/password/reset")
    fun resetPwd(@Body map: MutableMap<String, String>): LiveRequest<HttpResult<Any>>

    /**
     * Sends the map as a PUT body to the current-user path.
     */
    @PUT("api/fenvotra/users/me")
    fun updateNickName(@Body body: Map<String, String>): LiveRequest<HttpResult<Any?>>

    /**
     * A GET under flowersea that returns a single AccountReference.
     */
    @GET("flowersea/api/coupon/myAccount")
    fun loadAccountReference(): LiveRequest<HttpResultNew<AccountReference>>


    /*****************   优惠券   *******************/

    @JvmSuppressWildcards
    @POST("coonbo/api/coupon/query")
    fun getPromoteCoupon(@Body map: Map<String, Any?>): LiveRequest<HttpResultNew<MutableList<PromoteResult?>?>>


    /**
     * Retrofit URL-encodes the key into query q, so "a b" is sent as q=a%20b.
     */
    @GET("coonbo/api/keywords/v1/search")
    fun matchKeyWords(@Query("q") key: String): LiveRequest<HttpResultNew<VoiceResult>>


    /**
     * Map values may be null, and the converter decides how null entries are written.
     */
    @POST("coonbo/api/keywords/v1/search/log")
    fun uploadKeyWords(@Body map: Map<String, String?>): LiveRequest<HttpResultNew<Any>>


    /**
     * Same path as the overload that follows, but sends no type query.
     */
    @GET("flowersea/app/config")
    fun loadModuleConfig(): Observable<HttpResultNew<ConfigRawData>>

    /**
     * A null type drops the query, which makes this the same as the no-argument overload. A type
     * of home sends ?type=home.
     */
    @GET("flowersea/app/config")
    fun loadModuleConfig(@Query("type") type: String?): Observable<HttpResultNew<ConfigRawData>>

    /**
     * JvmSuppressWildcards keeps the Map's value type free of JVM wildcards, which Retrofit
     * rejects in parameter types. The same holds for every method marked this way.
     */
    @JvmSuppressWildcards
    @POST("spass/api/open/v2/sys/report")
    fun openDoorLogReport(@Body map: Map<String, Any?>): Observable<HttpResultNew<Any>>

    /**
     * Both the wrapper and its RateBean are nullable, so callers must handle an empty response at
     * two levels.
     */
    @JvmSuppressWildcards
    @POST("univtbox/api/evaluate/pop")
    fun loadEvaluateBox(@Body map: Map<String, Any>): LiveRequest<HttpResultNew<RateBean?>?>

    /**
     * Shares the univtbox evaluate prefix with loadEvaluateBox, and its map type allows no null
     * values.
     */
    @JvmSuppressWildcards
    @POST("univtbox/api/evaluate/close")
    fun postCloseBoxByUser(@Body map: Map<String, Any>): LiveRequest<HttpResultNew<Any>>

    /**
     * Posts the body map to the coonbo check path and parses the result as CodeData.
     */
    @POST("coonbo/api/code/check")
    fun loadCodeData(@Body body: Map<String, String>): Observable<HttpResultNew<CodeData>>

    /**
     * 获取用户的推荐操作：拒绝/同意
     *
     */
    @GET("coonbo/api/recommned/switch")
    fun loadPerCommendation(): LiveRequest<HttpResultNew<Int>>

    /**
     * 设置用户是否发现推荐功能
     *
     * @param value
     */
    @PUT("coonbo/api/recommned/switch/{value}")
    fun setPerCommendation(@Path("value") value: Int): LiveRequest<HttpResultNew<Any>>

    /**
     * Same endpoint as suspendLoadFeedData, but returns a LiveRequest instead of suspending.
     */
    @POST("coonbo/api/recommned/feed")
    @JvmSuppressWildcards
    fun loadFeedData(@Body map: Map<String, Any>): LiveRequest<HttpResultNew<FeedResult>>

    /**
     * Suspends until the response arrives and returns the parsed body directly. Retrofit throws
     * non-2xx responses as HttpException instead of returning them.
     */
    @POST("coonbo/api/recommned/feed")
    suspend fun suspendLoadFeedData(@Body map: Map<String, Any>): HttpResultNew<FeedResult>?

    @POST("api/fenvotra/captcha/pic_codes")
    fun getImgCaptcha(@Body map: MutableMap<String, String>?): Observable<HttpResult<ImgCaptchaResponse.Result>>

    /**
     * The map must be non-null at call time, because Retrofit throws on a null Body. The same
     * holds for getImgCaptcha.
     */
    @POST("api/fenvotra/captcha/pic_codes/verify")
    fun verifyImgCaptcha(@Body map: MutableMap<String, String>?): Observable<HttpResult<CaptchaResponse.Result>>

    /**
     * verifyCode takes the same VerifyCodeParams and is sent to the final verify path.
     */
    @POST("api/fenvotra/captcha/pre_verify")
    fun verifyPreCode(@Body body: VerifyCodeParams): LiveRequest<HttpResult<VerifyCode>>

    /**
     * Same parameter and result types as verifyPreCode, sent to the captcha verify path.
     */
    @POST("api/fenvotra/captcha/verify")
    fun verifyCode(@Body body: VerifyCodeParams): LiveRequest<HttpResult<VerifyCode>>

    /**
     * Each map entry becomes a query parameter, so page=1 and size=20 give ?page=1&size=20.
     */
    @GET("snare/api/fenvotra/projects/v2/page")
    fun loadNearProjects(@QueryMap map: Map<String, Any?>): LiveRequest<HttpResult<List<ProjectItem>>>

    //服务标签
    @GET("flowersea/api/service/config/get")
    fun loadServiceConfig(): Observable<HttpResultNew<ServiceConfig?>>

    /**
     * Posts the body map to the menu save path, while loadServiceConfig reads from a separate
     * config path.
     */
    @JvmSuppressWildcards
    @POST("flowersea/api/service/menu/save")
    fun saveServiceConfig(@Body map: Map<String, Any?>): Observable<HttpResultNew<Any?>>
}
