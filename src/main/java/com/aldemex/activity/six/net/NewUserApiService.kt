package com.aldemex.activity.six.net

import com.aldemex.activity.model.host.ApiHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.TxOssData
import com.aldemex.libvanke.net.HttpResultNew
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * User endpoints of the account service: profile changes (nickname, sex, avatar) and the temporary
 * upload credentials of the object storage bucket.
 */
@JvmSuppressWildcards
interface NewUserApiService {

    @POST("linksail/api/account/update")
    fun updateUserInfo(@Body params: Map<String, Any>): Observable<HttpResultNew<Void>>

    /**
     * Synchronous form: the storage credential provider runs it on its own thread.
     */
    @GET("linksail/api/oss/token")
    fun getOssTokenAsyn(@Query("bucket") bucket: String): Call<HttpResultNew<TxOssData>>

    companion object {
        // Host of ApiHost for the current environment
        @JvmField
        val baseUrl = EnviManager.getHostEnviValue<ApiHost>()
    }
}
