/*
 * Declares the Retrofit endpoints for the message center, user-behavior reporting, an
 * official-scene query and QR code generation and polling, each returning an RxJava Observable, a
 * LiveRequest or, for one call, a suspend result wrapped in HttpResultNew. The companion resolves
 * the base URL from the current Envi through an ApiHost instance cached in EnviManager.hostCache.
 * Callers pick the reactive style by which method they call, not by endpoint.
 */
package com.aldemex.activity.six.net

import com.google.gson.JsonObject
import com.aldemex.activity.model.host.ApiHost
import com.aldemex.activity.model.requestBody.MessageBody
import com.aldemex.activity.model.response.MessageResponse
import com.aldemex.activity.module.common.Envi
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.common.qr.OneCode
import com.aldemex.activity.module.common.qr.ScanResult
import com.aldemex.activity.module.main.home.msg.newmsg.CenterType
import com.aldemex.activity.module.main.home.msg.newmsg.GroupSettingConfig
import com.aldemex.activity.module.main.home.msg.newmsg.TypeListResult
import com.aldemex.activity.module.main.home.msg.newmsg.TypeMsgItem
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.request.LiveRequest

import io.reactivex.Observable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmSuppressWildcards
import kotlin.reflect.full.createInstance

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * description：网络的封装
 */
interface NewApiService {
    companion object {
        // Host of the current environment, created once and cached in EnviManager
        @JvmField
        val baseUrl: String = run {
            val envi: Envi = EnviManager.getCurrentEnvi()
            val hostMap = EnviManager.hostCache
            // The fully qualified class name is the cache key, so every reader of hostCache under
            // this key shares one ApiHost instance.
            val name = ApiHost::class.java.name
            var host = hostMap[name]
            if (host == null) {
                // createInstance needs a constructor callable with no arguments and throws if
                // ApiHost has none.
                host = ApiHost::class.createInstance()
                hostMap[name] = host
            }
            // Evaluated once, when the companion is first initialized, so switching Envi
            // afterwards does not change baseUrl.
            host.getEnviValue(envi.name)
        }
    }

    /**
     * 未读清零
     */
    @PUT("/jtouch/api/msg/v2/read")
    @JvmSuppressWildcards
    fun clearUnread(@Body map: Map<String, Any>): Observable<HttpResultNew<Any>>

    /**
     * 获取消息类型组
     */
    @GET("/jtouch/api/msg/v2/group")
    fun loadCenterTypeGroup(): Observable<HttpResultNew<List<CenterType>>>

    /**
     * 获取所有类型列表数据
     */
    @GET("/jtouch/api/msg/v2/list")
    fun loadTypeListAll(
        @Query("groupType") groupType: Int = -1,
        @Query("page") page: Int = 1,
        @Query("perPage") perCount: Int = 20
    ): Observable<HttpResultNew<TypeListResult>>

    /**
     * 删除某分组下的类型数据
     */
    @HTTP(method = "DELETE", path = "/jtouch/api/msg/v2/delete", hasBody = true)
    @JvmSuppressWildcards
    fun deleteTypeMsg(@Body body: Map<String, Any>): Observable<HttpResultNew<Any>>

    /**
     * 根据分组获取设置信息
     */
    @GET("/jtouch/api/msg/v2/config")
    fun loadTypeMsgSetting(@Query("groupType") groupType: Int): LiveRequest<HttpResultNew<GroupSettingConfig>>

    /**
     * 设置分组消息配置信息
     */
    @PUT("/jtouch/api/msg/v2/config")
    @JvmSuppressWildcards
    fun setTypeMsgSetting(@Body body: Map<String, Any>): LiveRequest<HttpResultNew<Any>>

    /**
     * Loads a single message's detail by its id.
     */
    @GET("/jtouch/api/msg/v2")
    fun loadMsgDetailById(@Query("msgId") msgId: String): Observable<HttpResultNew<TypeMsgItem>>

    /**
     * 上报用户行为
     */
    @POST("/jtouch/api/report/v1")
    fun reportInfo(@Body map: Map<String, Any>?): Observable<HttpResultNew<Void>>

    /**
     * 获取消息中心未读数
     */
    @GET("/jtouch/api/msg/unread_count")
    fun getMessageCenterUnreadCount(@Query("user_id") userId: Int): Observable<HttpResultNew<JsonObject>>


    /**
     * Loads the latest messages as a LiveRequest rather than an Observable.
     */
    @GET("/jtouch/api/msg/latest")
    fun getMessage(): LiveRequest<HttpResultNew<MessageResponse.MessageListData>>

    /**
     * The query map entries become query parameters, such as paging values for the full message
     * list.
     */
    @GET("/jtouch/api/msg/all")
    fun getMessageListAll(@QueryMap map: MutableMap<String, Any>): Observable<HttpResultNew<MessageResponse.MessageListData>>

    @HTTP(method = "DELETE", path = "/jtouch/api/msg/delete", hasBody = true)
    fun delMsg(@Body body: MessageBody?): Observable<HttpResultNew<Void>>

    /**
     * Marks the messages described by the body as read.
     */
    @PUT("/jtouch/api/msg/read")
    fun markMsgRead(@Body body: MessageBody?): Observable<HttpResultNew<Void>>

    /**
     * @description :获取官方场景信息
     */
    @POST("market/api/notice/scene")
    fun actionScene(@Body map: Map<String, String>): Observable<HttpResultNew<Any>>

    /**
     * 获取二维码
     */
    @GET("/codeease/api/qr/generate")
    fun getOneCode(): Observable<HttpResultNew<OneCode>>

    /**
     * 查询二维码扫描结果
     */
    @GET("/codeease/api/qr/query/result")
    suspend fun checkOneCodeStatusSuspend(@Query("v") value: String? = ""): HttpResultNew<ScanResult>

    /**
     * Observable form of the same scan-result query as the suspend variant, with the same default
     * value for v.
     */
    @GET("/codeease/api/qr/query/result")
    fun checkOneCodeStatus(@Query("v") value: String? = ""): Observable<HttpResultNew<ScanResult>>
}
