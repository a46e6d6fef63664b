/*
 * Supplies the Honor push client to Pusher: the first create call builds a HonorPushInnerClient
 * from the given application, and later calls return that cached instance, ignoring their
 * argument. supportBySDK asks the Honor SDK whether this device can use Honor push.
 */
package com.wg.honorpusher

import android.app.Application
import android.content.Context
import com.hihonor.push.sdk.HonorPushClient
import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class HonorPushClientFactory : BaseClientFactory() {
    override fun getPlatformName(): String = "HONOR"

    override fun getPlatformRomName(): String = "emui"

    var mPushClient: HonorPushInnerClient? = null

    override fun create(application: Application): IPushClient? {
        if (mPushClient != null) {
            return mPushClient
        }
        mPushClient = HonorPushInnerClient(application)
        return mPushClient
    }

    override fun supportBySDK(context: Context): Boolean {
        val client = HonorPushClient.getInstance()
        return client.checkSupportHonorPush(context)
    }
}
