package com.sylanor.pusher

import android.app.Application

/**
 * 定义第三方平台客户类接口。用来自于上层业务逻辑对接
 */
interface IPushClient {

    /**
     * 唯一标识
     */
    fun getPlatformId(): Int

    /**
     * 平台名称
     */
    fun getPlatformName(): String?

    /**
     * 初始化
     */
    fun init()

    /**
     * 注册
     */
    fun register(app: Application)

    /**
     * 注销
     */
    fun unregister()

    /**
     * 获取Token精确到平台
     */
    fun getToken(application: Application): String?

    /**
     * 是否开启调试
     */
    fun setDebugMode(isDebug: Boolean)

}
