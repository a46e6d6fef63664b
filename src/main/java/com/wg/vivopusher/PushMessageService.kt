/*
 * Handles vivo push callbacks: a new registration id is saved in SPUtils under
 * PushDef.vivoPlatform and reported to Pusher, while pass-through messages are logged and go no
 * further.
 */
package com.wg.vivopusher

import android.content.Context
import android.text.TextUtils
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class PushMessageService : OpenClientPushMessageReceiver() {
    /**
     * TOKEN 回调
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
        PushLogger.debug("PushMessageService onReceiveRegId:$regId")
        if (!TextUtils.isEmpty(regId)) {
            // Storage uses Pusher.getApplication() rather than the callback's nullable context.
            SPUtils.putValue(Pusher.getApplication(), PushDef.vivoPlatform, regId)
        }
        // Sent even when regId is null or empty, with the id as content and PushDef.typeReceive as
        // the type.
        Pusher.sendConnectStatusWithContent(PushDef.typeConnect, regId, PushDef.typeReceive)
    }

    /**
     * 透传消息回调
     */
    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, unvarnishedMessage)
        PushLogger.debug("PushMessageService onTransmissionMessage is called")
        // 判断消息是否为空
        if (unvarnishedMessage == null) {
            PushLogger.debug("Received message entity is null!")
            return
        }
        // 获取消息内容
        PushLogger.debug("PushMessageService onMessageReceived is $unvarnishedMessage")
    }
}
