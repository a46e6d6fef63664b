@file:JvmName("ApiServiceKt")

package com.aldemex.activity.six.net

import com.aldemex.libvanke.data.HttpManager

/**
 * Created on first access and reused afterwards; the instance comes from HttpManager, so its base
 * URL and interceptors are those of that manager.
 */
@get:JvmName("apiService")
val apiService: ApiService by lazy {
    return@lazy HttpManager.getInstance().getApi(ApiService::class.java)
}

/** The same shared instance, for callers that ask for it as a call. */
fun getApiService(): ApiService = apiService
