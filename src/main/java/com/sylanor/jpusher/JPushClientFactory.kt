/*
 * Creates the JPush client once and returns that same instance on every later call, ignoring the
 * Application passed then.
 */
package com.sylanor.jpusher

import android.app.Application
import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class JPushClientFactory : BaseClientFactory() {
    var mPushClient:JPushClient? = null

    override fun create(application: Application): IPushClient? {
        mPushClient?.run{return this}
        mPushClient = JPushClient(application)
        return mPushClient
    }

    override fun getPlatformName(): String {
        return "JPUSH"
    }

    override fun getPlatformRomName(): String {
        return "default"
    }
}
