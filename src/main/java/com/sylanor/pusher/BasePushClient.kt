/*
 * Common base for vendor push clients that adds the ROM name, alias binding and tag operations to
 * IPushClient. getToken reads from preferences, and the vendor-specific work is left abstract.
 */
package com.sylanor.pusher

import android.app.Application
import com.sylanor.pusher.Utils.SPUtils

abstract class BasePushClient : IPushClient {


    /**
     * The token is read from SPUtils with getPlatformName() as the key, so a vendor client must
     * store its token under that same name for it to be found here.
     */
    override fun getToken(application: Application): String? {
        return SPUtils.getValue(application, getPlatformName())
    }

    /**
     * 厂商平台Id
     */
    abstract override fun getPlatformId(): Int

    /**
     * 厂商统一定义的平台名称
     */
    abstract override fun getPlatformName(): String?

    /**
     * 厂商ROM名称
     */
    abstract fun getPlatformRomName(): String

    abstract override fun init()

    abstract override fun register(app: Application)

    abstract override fun unregister()

    abstract override fun setDebugMode(isDebug: Boolean)

    /**
     * 绑定别名
     */
    abstract fun bindAlias(alias: String, seq: Int)

    /**
     * 解绑别名
     */
    abstract fun unbindAlias(seq: Int, s: String)

    /**
     * 设置标签
     */
    abstract fun addTag(seq: Int, arrayOf: Array<String>)

    /**
     * 删除标签
     */
    abstract fun deleteTag(seq: Int, arrayOf: Array<String>)
}
