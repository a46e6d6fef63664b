/*
 * Trampoline activity for notification taps: it forwards the launch URI's extra parameter to
 * Pusher as a click, then closes.
 */
package com.sylanor.pusher

import android.app.Activity
import android.os.Bundle
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.model.PushDef

/**
 * 通知点击跳转的中转页面
 */
class PushClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        PushLogger.debug("PushClickActivity 拉起 $data")
        data?.let {
            val pushExtra = it.getQueryParameter("extra")
            PushLogger.debug(pushExtra.toString())
            Pusher.sendNotificationClick(PushDef.typeSecond, null, null, pushExtra)
        }

        // This runs whether or not the intent had data, so the activity closes right after
        // onCreate.
        finish()
    }
}
