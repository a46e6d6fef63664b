/*
 * Receives callbacks from the Honor push service: data messages are only logged, and a refreshed
 * token is stored in SPUtils under PushDef.honorPlatform and reported to Pusher.
 */
package com.wg.honorpusher

import android.text.TextUtils
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class HonorPushService : HonorMessageService() {

    override fun onMessageReceived(message: HonorPushDataMsg?) {
        PushLogger.debug("HonorPushService onMessageReceived is called")
        // 判断消息是否为空
        if (message == null) {
            PushLogger.debug("Received message entity is null!")
            return
        }
        // 获取消息内容
        PushLogger.debug("HonorPushService onMessageReceived is ${message.data}")
    }

    override fun onNewToken(pushToken: String?) {
        PushLogger.debug("HwPushService onNewToken:$pushToken")

        // An empty token is not stored, yet the status below is still sent, carrying the token
        // itself as content, unlike HonorPushInnerClient.register, which sends null.
        if (!TextUtils.isEmpty(pushToken)) {
            SPUtils.putValue(application, PushDef.honorPlatform, pushToken)
        }
        Pusher.sendConnectStatusWithContent(PushDef.typeMessage, pushToken, PushDef.typeReceive)
    }
}
