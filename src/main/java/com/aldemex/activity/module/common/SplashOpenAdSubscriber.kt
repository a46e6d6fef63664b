/*
 * A subscriber for an HttpResult whose success and failure handlers both do nothing, so the
 * response is discarded.
 */
package com.aldemex.activity.module.common

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.libvanke.net.HttpResult

class SplashOpenAdSubscriber:RxSubscriber<HttpResult<*>>() {
    override fun onSuccess(result:HttpResult<*>) {

    }

    override fun onFail(e:Throwable) {

    }
}
