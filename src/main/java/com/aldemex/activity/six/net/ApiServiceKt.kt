package com.aldemex.activity.six.net

import com.aldemex.libvanke.data.HttpManager

/**
 * Created on first access and reused afterwards; the instance comes from HttpManager, so its base
 * URL and interceptors are those of that manager.
 */
val apiService: ApiService by lazy {
    return@lazy HttpManager.getInstance().getApi(ApiService::class.java)
}
