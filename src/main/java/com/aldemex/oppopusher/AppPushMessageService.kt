/*
 * Receives push data messages; the base class handles each message first, then it is logged at
 * error level.
 */
package com.aldemex.oppopusher

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.sylanor.pusher.Utils.PushLogger

class AppPushMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        PushLogger.error("oppopusher AppPushMessageService : message is $message")
    }
}
