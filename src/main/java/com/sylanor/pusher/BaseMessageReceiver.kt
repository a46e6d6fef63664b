/*
 * Broadcast receiver that turns push broadcasts into typed callbacks for subclasses. onReceive
 * switches on the intent action and reads one Parcelable from the single extra key
 * PushDef.receiverInfoKey. It casts that extra to ReceiverInfo or PushCmdMessage depending on the
 * action, then calls the matching abstract method. Unbind reports also switch Pusher back to its
 * default channel before the subclass is told. Unknown actions, and extras that are absent or of
 * the wrong type, are dropped silently.
 */
package com.sylanor.pusher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sylanor.pusher.model.PushCmdMessage
import com.sylanor.pusher.model.PushDef
import com.sylanor.pusher.model.ReceiverInfo

abstract class BaseMessageReceiver : BroadcastReceiver(), IPushReceiver {

    /**
     * 连接状态回调
     */
    abstract fun onConnect(context: Context, type: Int)

    /**
     * 连接状态变化通知
     */
    abstract fun onConnectStatusChanged(context: Context, status: Int)

    /**
     * 收到通知
     */
    abstract fun onReceiveNotification(context: Context, info: ReceiverInfo)

    /**
     * 收到消息
     */
    abstract fun onReceiveMessage(context: Context, info: ReceiverInfo)

    /**
     * 点击通知
     */
    abstract fun onReceiveNotificationClick(context: Context, info: ReceiverInfo)

    /**
     * 回调设置的命令
     */
    abstract fun onSetCommand(context: Context, message: PushCmdMessage)

    /**
     * 错误回调
     */
    abstract fun onError(context: Context, message: PushCmdMessage)

    override fun onReceive(context: Context, intent: Intent?) {

        // A null intent is ignored, and no callback fires.
        intent?.let {
            when (intent.action) {
                PushDef.connectStatusAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? ReceiverInfo)?.let {
                        // The channel switch runs before onConnectStatusChanged, so by the time
                        // the subclass sees the unbind type, Pusher is already on the default
                        // channel.
                        if (it.type == PushDef.typeUnbind) {
                            //切换回默认通道
                            Pusher.switchToDefault()
                        }
                        onConnectStatusChanged(context, it.type)
                    } ?: return
                }
                // Handled the same way as connectStatusAction, but reported through onConnect.
                PushDef.connectAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? ReceiverInfo)?.let {
                        if (it.type == PushDef.typeUnbind) {
                            //切换回默认通道
                            Pusher.switchToDefault()
                        }
                        onConnect(context, it.type)
                    } ?: return
                }
                // Notification, click and message actions all carry a ReceiverInfo and only differ
                // in which callback receives it.
                PushDef.notificationAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? ReceiverInfo)?.let {
                        onReceiveNotification(context, it)
                    } ?: return

                }
                PushDef.notificationClickAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? ReceiverInfo)?.let {
                        onReceiveNotificationClick(context, it)
                    } ?: return
                }
                PushDef.messageAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? ReceiverInfo)?.let {
                        onReceiveMessage(context, it)
                    } ?: return
                }
                // Command results and errors use the same extra key but are cast to
                // PushCmdMessage. A ReceiverInfo sent with these actions fails the safe cast and
                // is dropped.
                PushDef.commandResultAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? PushCmdMessage)?.let {
                        onSetCommand(context, it)
                    } ?: return
                }
                PushDef.receiveErrorAction -> {
                    (intent.getParcelableExtra(PushDef.receiverInfoKey) as? PushCmdMessage)?.let {
                        onError(context, it)
                    } ?: return
                }
            }
        }

    }
}
