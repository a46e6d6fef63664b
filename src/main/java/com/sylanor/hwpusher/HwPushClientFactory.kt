/*
 * Creates the Huawei push client once and returns that same instance on every later call, ignoring
 * the Application passed then.
 */
package com.sylanor.hwpusher

import android.app.Application
import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class HwPushClientFactory:BaseClientFactory() {
    var mPushClient:HwPushClient? = null

    override fun create(application: Application): IPushClient? {
        mPushClient?.run { return this }
        mPushClient = HwPushClient(application)
        return mPushClient
    }

    override fun getPlatformName(): String {
        return "HUAWEI"
    }

    override fun getPlatformRomName(): String {
        return "emui"
    }
}
