/*
 * Declares the gateway's Retrofit endpoints, each result wrapped in HttpResultNew. Calls come in
 * three shapes: most return an RxJava Observable, the evaluate and talent posts return a
 * LiveRequest, and the search calls are suspend functions. @JvmSuppressWildcards keeps the Map and
 * List types free of wildcards in the generic signatures that Retrofit reads by reflection.
 */
package com.aldemex.activity.common.apiservice

import com.aldemex.activity.common.newPopup.PopBean
import com.aldemex.activity.module.newHome.die.AddressItem
import com.aldemex.activity.module.newHome.die.BindHouseCheck
import com.aldemex.activity.module.newHome.die.ProjectItem
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.user.mine.SettingBean
import com.aldemex.activity.module.newHome.die.PageData
import com.aldemex.activity.module.newHome.die.TalentInfo
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.request.LiveRequest
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Gateway service (ads, popups, notice settings, nearby projects and addresses, keeper survey,
 * talent follow/fans counts).
 * Paths are relative to the Retrofit instance's base URL; the ones not shared with
 * ChaosApiService are named after the call, the tree naming no other.
 */
@JvmSuppressWildcards
interface OnewoGateService {

    /**
     * The int type fills the {ad_type} path segment.
     */
    @GET("chaos/api/ads/v1/{ad_type}/list")
    fun getAdData(@Path("ad_type") type: Int): Observable<HttpResultNew<List<AdData>>>

    /**
     * The map is sent as the request body.
     */
    @POST("market/api/popup/v1/obtain")
    fun obtainPopupData(@Body map: Map<String, String>): Observable<HttpResultNew<PopBean>>

    /**
     * Reads the notice settings from the same path that setNoticesSetting posts changes to.
     */
    @GET("market/api/notice/setting")
    fun getNoticesSetting(): Observable<HttpResultNew<List<SettingBean>>>

    @POST("market/api/notice/setting")
    fun setNoticesSetting(@Body map: Map<String, Any?>): Observable<HttpResultNew<Any>>

    @GET("snare/api/fenvotra/projects/v2/near")
    fun loadNearProject(@QueryMap map: Map<String, Any?>): Observable<HttpResultNew<List<ProjectItem>>>

    @POST("snare/api/fenvotra/projects/v1/near/query")
    fun queryNearProject(@Body map: Map<String, Any?>): Observable<HttpResultNew<PageData<ProjectItem>>>

    @GET("snare/api/fenvotra/address/v1/near")
    fun queryNearAddress(@QueryMap map: Map<String, Any>): Observable<HttpResultNew<AddressItem>>

    /**
     * The result's data may be null, as its type allows.
     */
    @GET("snare/api/fenvotra/houses/v1/bind_check")
    fun checkBindHouse(@Query("projectCode") projectCode: String): Observable<HttpResultNew<BindHouseCheck?>>

    @GET("market/api/research/v1/keeper")
    fun checkKeeperResearch(@Query("type") type: Int): Observable<HttpResultNew<Any>>

    @POST("univtbox/api/evaluate/post")
    fun postEvaluateBox(@Body map: Map<String, Any?>): LiveRequest<HttpResultNew<Any>>

    @POST("genesis/api/talent/user/info")
    fun getTalentUserInfo(@Body map: Map<String, Any?>): LiveRequest<HttpResultNew<TalentInfo>>

    /**
     * Adds the fixed header request_device_encrypt: true to this call only; the call sends no
     * parameters.
     */
    @POST("coonbo/api/device/token")
    @Headers("request_device_encrypt:true")
    fun uploadDeviceIdByToken(): Observable<HttpResultNew<Any>>

    @POST("coonbo/api/mine/counts")
    fun loadMineCounts(@Body map: Map<String, Any>): Observable<HttpResultNew<List<com.aldemex.activity.module.main.mine.ModuleCount>>>

    @GET("coonbo/api/service/recommend")
    fun queryServiceRecommend(@Query("houseCode") houseCode: String): Observable<HttpResultNew<com.aldemex.activity.module.plus.config.ServiceComponentData>>

    /**
     * A suspend call, so it must run inside a coroutine. It returns the result directly and throws
     * on failure.
     */
    @GET("coonbo/api/search/key/config")
    suspend fun keyConfig(): HttpResultNew<List<com.aldemex.activity.module.main.search.KeyConfig>>

    @POST("coonbo/api/search/keyword")
    suspend fun keyWordSearch(@Body map: Map<String, Any?>): HttpResultNew<List<com.aldemex.activity.module.main.search.SearchResult>>

    /**
     * Retrofit URL-encodes the keyword into the query string.
     */
    @GET("coonbo/api/search/keyword/recommend")
    suspend fun keyWordRecommend(@Query("keyword") keyword: String): HttpResultNew<List<com.aldemex.activity.module.main.search.RecommendResult>>
}
