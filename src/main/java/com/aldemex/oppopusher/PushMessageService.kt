/*
 * Same as AppPushMessageService but extends the compatible callback service: the base class
 * handles each message, then it is logged.
 */
package com.aldemex.oppopusher

import android.content.Context

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.sylanor.pusher.Utils.PushLogger

class PushMessageService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        PushLogger.error("oppopusher PushMessageService : message is $message")
    }
}
