/*
 * Receives JPush callbacks and forwards them to Pusher under platform id PushDef.typeNone.
 * Connection changes become connect status and command results become commands, while
 * notifications, their clicks and custom messages go to the matching Pusher calls. Tag, alias and
 * mobile-number results are only logged. onRegister also saves a non-empty registration id under
 * PushDef.jpushPlatform, the key that JPushClient.getToken falls back to and
 * JPushClient.unregister removes.
 */
package com.sylanor.jpusher

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class JPushReceiver : JPushMessageReceiver() {

    /**
     * Formats each key on its own line. The notification id is read as an int, the connection flag
     * as a boolean and every other key as a string, and a null bundle gives an empty string.
     */
    private fun printBundle(bundle: Bundle?): String {
        val sb = StringBuilder()
        if (bundle == null) {
            return sb.toString()
        }
        for (key in bundle.keySet()) {
            if (key == "cn.jpush.android.NOTIFICATION_ID") {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key))
            } else if (key == "cn.jpush.android.CONNECTION_CHANGE") {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key))
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key))
            }
        }
        return sb.toString()

    }

    /**
     * Each of these result callbacks calls super first and then logs the message. A null message
     * throws NullPointerException at the !! before anything is logged.
     */
    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        PushLogger.debug("[JPushReceiver] onReceive - onCheckTagOperatorResult:${jPushMessage!!}")
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        PushLogger.debug("[JPushReceiver] onReceive - onAliasOperatorResult:${jPushMessage!!}")
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        PushLogger.debug("[JPushReceiver] onReceive - onMobileNumberOperatorResult:${jPushMessage!!}")
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
        PushLogger.debug("[JPushReceiver] onReceive - onTagOperatorResult:${jPushMessage!!}")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        PushLogger.debug("[JPushReceiver] onReceive - onConnected:$isConnected")
        // A value of true maps to PushDef.typeReceive and false maps to PushDef.typeUnbind.
        Pusher.sendConnectStatus(PushDef.typeNone,
            if (isConnected) PushDef.typeReceive else PushDef.typeUnbind)
    }

    override fun onCommandResult(context: Context?, cmd: CmdMessage?) {
        super.onCommandResult(context, cmd)
        // A null cmd throws here, and after this line cmd is smart-cast to non-null, so the call
        // below reads its fields directly.
        PushLogger.debug("[JPushReceiver] onReceive - onCommandResult:${cmd!!.msg}" )
        // The command number is sent as a string, or as an empty string when it is null, followed
        // by the error code, message and extra.
        Pusher.sendCommand(PushDef.typeNone,cmd.cmd?.toString() ?: "",
            cmd.errorCode,cmd.msg,cmd.extra)
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        PushLogger.debug("[JPushReceiver] onNotifyMessageArrived:$message")
        super.onNotifyMessageArrived(context, message)
        PushLogger.debug("[JPushReceiver] 接收到推送下来的通知的ID: ${message.notificationId}")
        Pusher.sendNotification(PushDef.typeNone,message.notificationTitle,
            message.notificationContent, message.notificationExtras)

    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        PushLogger.debug("[JPushReceiver] onMessage: $customMessage")
        Pusher.sendMessage(PushDef.typeNone,
            customMessage.title,
            customMessage.message, customMessage.extra, null)

    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        PushLogger.debug("[JPushReceiver] 用户点击打开了通知：$message")
        Pusher.sendNotificationClick(PushDef.typeNone,
            message.notificationTitle,
            message.notificationContent,
            message.notificationExtras)
    }


    override fun onRegister(context: Context?, token: String?) {
        super.onRegister(context, token)
        PushLogger.debug("[JPushReceiver] onReceive - onRegister$token")
        // Only a non-empty token is saved, but the status below is sent in every case, with the
        // token as content even when it is null or empty.
        if (!TextUtils.isEmpty(token)) {
            SPUtils.putValue(Pusher.getApplication(),PushDef.jpushPlatform,token)
        }
        Pusher.sendConnectStatusWithContent(PushDef.typeNone,token,PushDef.typeReceive)
    }


}
