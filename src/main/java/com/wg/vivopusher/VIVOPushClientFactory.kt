/*
 * Supplies the vivo push client to Pusher: the first create call builds a VIVOPushClient from the
 * given application, and later calls return that cached instance, ignoring their argument.
 */
package com.wg.vivopusher

import android.app.Application
import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class VIVOPushClientFactory : BaseClientFactory() {

    override fun getPlatformName(): String = "VIVO"

    override fun getPlatformRomName(): String = "Funtouch"

    var mPushClient: VIVOPushClient? = null

    override fun create(application: Application): IPushClient? {
        if (mPushClient != null) {
            return mPushClient
        }
        mPushClient = VIVOPushClient(application)
        return mPushClient
    }
}
