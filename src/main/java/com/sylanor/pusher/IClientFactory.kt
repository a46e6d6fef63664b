/*
 * Contract for manifest-declared factories: supportBySDK decides whether the factory is
 * registered, and create builds the client.
 */
package com.sylanor.pusher

import android.app.Application
import android.content.Context

interface IClientFactory {

    /**
     * 由SDK判断是否支持
     */
    fun supportBySDK(context: Context): Boolean

    /**
     * 获取IPushClient实例
     */
    fun create(application: Application): IPushClient?

}
