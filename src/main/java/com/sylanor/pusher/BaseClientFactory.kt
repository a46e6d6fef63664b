/*
 * Base for vendor client factories: subclasses name their platform and build the client, and
 * filter matches a given name against getPlatformName.
 */
package com.sylanor.pusher

import android.app.Application
import android.content.Context
import android.text.TextUtils

abstract class BaseClientFactory : IClientFactory {

    /**
     * 获取厂商平台名称
     */
    abstract fun getPlatformName(): String

    abstract fun getPlatformRomName(): String

    override fun supportBySDK(context: Context): Boolean = true

    /**
     * 提供给上层的构造函数
     */
    abstract override fun create(application: Application): IPushClient?

    open fun filter(name: String?): Boolean {
        // A null or empty name never matches, so filter returns false without comparing.
        if (TextUtils.isEmpty(name)) {
            return false
        }

        return if (getPlatformName() == name) {
            true
        } else {
            false
        }
    }
}
