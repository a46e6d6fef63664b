/*
 * Creates one MIPushClient on the first create call and returns that same instance afterwards, so
 * later calls ignore their application argument.
 */
package com.sylanor.mipusher

import android.app.Application
import com.sylanor.pusher.BaseClientFactory
import com.sylanor.pusher.IPushClient

class MIPushClientFactory : BaseClientFactory() {

  override fun getPlatformName(): String = "XIAOMI"

  override fun getPlatformRomName(): String = "miui"

  var mPushClient: MIPushClient?=null
  override fun create(application: Application): IPushClient? {
    if (mPushClient == null) {
      mPushClient = MIPushClient(application)
    }
    return mPushClient
  }
}
