/*
 * OkHttp interceptor that shortens the read timeout for a few specific endpoints. All other
 * requests keep the client's configured timeout.
 */
package com.aldemex.libvanke.data

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        var isAccessToken = url.contains("/api/fenvotra/oauth/access_token")
        var isEasygoOpen = url.contains("/api/entrance/v1/easygo/open")
        var isOpenAccessControl = url.contains("/api/entrance/v1/open_access_control")
        var isOpenRemote = url.contains("/appi/busi/remote/openRemote")
        // Matching is a substring test on the full URL string. Matched requests get a 3-second
        // read timeout for this call only.
        return when {
            isAccessToken -> chain.withReadTimeout(3, TimeUnit.SECONDS).proceed(request)
            isEasygoOpen || isOpenAccessControl || isOpenRemote -> chain.withReadTimeout(3, TimeUnit.SECONDS).proceed(request)
            else -> chain.proceed(request)
        }
    }

    companion object
}
