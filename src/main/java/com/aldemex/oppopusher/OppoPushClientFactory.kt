/*
 * Creates this platform's push client and caches it in mPushClient. Every later create call
 * returns that same instance and ignores its application argument.
 */
package com.aldemex.oppopusher

import android.app.Application

import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class OppoPushClientFactory : BaseClientFactory() {
    var mPushClient : OppoPushClient? = null

    override fun getPlatformName(): String {
        return "OPPO"
    }

    override fun getPlatformRomName(): String {
        return "colorOS"
    }

    override fun create(application: Application): IPushClient? {
        if (mPushClient != null) {
            return mPushClient
        }

        mPushClient = OppoPushClient(application)
        return mPushClient
    }
}
