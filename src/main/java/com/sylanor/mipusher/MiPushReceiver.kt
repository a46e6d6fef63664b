/*
 * Receives callbacks from the Xiaomi push SDK and forwards them to Pusher, tagging each with
 * PushDef.typeNotification. Arriving, clicked and pass-through messages pass their title, content
 * and extra map on unchanged. Command results are turned into a numeric code plus typeReceive for
 * success or typeUnbind for failure. A successful register also stores the first command argument
 * under PushDef.xiaomiPlatform, which MIPushClient.getToken reads back.
 */
package com.sylanor.mipusher

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

/**
 * The command callbacks may receive a null context, so every string lookup in them goes through a
 * safe call.
 */
class MiPushReceiver : PushMessageReceiver() {

    /**
     * 通知消息到达时调用
     */
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        PushLogger.debug(
            "mi push: onNotificationMessageArrived is called. $message"
        )
        // The fourth argument is null in this forward and in the two below; only the extra map
        // carries key-value data.
        Pusher.sendNotificationWithKeymap(
            PushDef.typeNotification,
            message.title,
            message.content,
            null,
            message.extra
        )
    }

    /**
     * 通知消息点击后，通知用户点击动作
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        PushLogger.debug(
            "mi push: onNotificationMessageClicked is called. $message"
        )
        Pusher.sendNotificationClickWithKeymap(
            PushDef.typeNotification,
            message.title,
            message.content,
            null,
            message.extra
        )
    }

    /**
     * 透传消息后台接收调用
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        PushLogger.debug(
            "mi push: onReceivePassThroughMessage is called. $message"
        )
        // Pass-through messages use sendMessage rather than the notification calls used for the
        // other two message kinds.
        Pusher.sendMessage(
            PushDef.typeNotification,
            message.title,
            message.content,
            null,
            message.extra
        )
    }

    /**
     * 消息结果状态
     */
    override fun onCommandResult(context: Context?, commandMessage: MiPushCommandMessage) {
        PushLogger.debug(
            "mi push: onCommandResult is called. $commandMessage"
        )
        val command = commandMessage.command
        val arguments = commandMessage.commandArguments
        // A null argument list, or one with too few entries, yields null instead of failing. For
        // example, a list holding only an alias gives cmd_arg1 that alias and cmd_arg2 null.
        val cmd_arg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmd_arg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        var log: String? = null
        // Commands not matched below keep code -1, and set-account, unset-account and accept-time
        // also leave it at -1.
        var code = -1
        if ("register" == command) {
            code = PushDef.codeRegisterSuccess
            // A resultCode of 0 counts as success in every branch; on success the first argument
            // is persisted so getToken can fall back to it.
            if (commandMessage.resultCode == 0L) {
                SPUtils.putValue(
                    Pusher.getApplication(),
                    PushDef.xiaomiPlatform,
                    cmd_arg1
                )
                // With a null context every log text stays null, and the debug line below then
                // prints the word null.
                log = context?.getString(R.string.register_success)
            } else {
                log = context?.getString(R.string.register_fail, commandMessage.reason)
            }
        } else if ("unregister" == command) {
            code = PushDef.codeRegisterFailed
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.unregister_success)
            } else {
                context?.getString(R.string.unregister_fail, commandMessage.reason)
            }
        } else if ("set-alias" == command) {
            code = PushDef.codeConnected
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.set_alias_success, cmd_arg1)
            } else {
                context?.getString(R.string.set_alias_fail, commandMessage.reason)
            }
        } else if ("unset-alias" == command) {
            code = PushDef.codeDisconnected
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.unset_alias_success, cmd_arg1)
            } else {
                context?.getString(R.string.unset_alias_fail, commandMessage.reason)
            }
        } else if ("set-account" == command) {
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.set_account_success, cmd_arg1)
            } else {
                context?.getString(R.string.set_account_fail, commandMessage.reason)
            }
        } else if ("unset-account" == command) {
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.unset_account_success, cmd_arg1)
            } else {
                context?.getString(R.string.unset_account_fail, commandMessage.reason)
            }
        } else if ("subscribe-topic" == command) {
            code = PushDef.codeUnregister
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.subscribe_topic_success, cmd_arg1)
            } else {
                context?.getString(R.string.subscribe_topic_fail, commandMessage.reason)
            }
        } else if ("unsubscibe-topic" == command) {
            code = PushDef.codeCommandSuccess
            log = if (commandMessage.resultCode == 0L) {
                context?.getString(R.string.unsubscribe_topic_success, cmd_arg1)
            } else {
                context?.getString(R.string.unsubscribe_topic_fail, commandMessage.reason)
            }
        } else if ("accept-time" == command) {
            log = if (commandMessage.resultCode == 0L) {
                // Both arguments feed the accept-time success text, the only branch that uses
                // cmd_arg2.
                context?.getString(R.string.set_accept_time_success, cmd_arg1, cmd_arg2)
            } else {
                context?.getString(R.string.set_accept_time_fail, commandMessage.reason)
            }
        } else {
            // Any other command logs only the SDK's reason text.
            log = commandMessage.reason
        }
        PushLogger.debug("xiaomi push: $log")
        // Success maps to typeReceive and any nonzero result maps to typeUnbind, whichever command
        // ran.
        val type =
            if (commandMessage.resultCode == 0L) PushDef.typeReceive else PushDef.typeUnbind
        // Every command result is forwarded, unknown ones included. For example, a successful
        // set-alias with argument abc sends the string form of codeConnected, typeReceive and abc.
        Pusher.sendCommand(
            PushDef.typeNotification,
            "" + code,
            type,
            cmd_arg1,
            null
        )
    }

    /**
     * 注册结果
     */
    override fun onReceiveRegisterResult(context: Context?, commandMessage: MiPushCommandMessage) {
        PushLogger.debug(
            "mi push: onReceiveRegisterResult is called. $commandMessage"
        )
        val command = commandMessage.command
        val arguments = commandMessage.commandArguments
        val cmdArg1 = if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 = if (arguments != null && arguments.size > 1) arguments[1] else null
        var log: String? = null
        // Only register results are forwarded here; any other command is logged on entry and
        // otherwise ignored.
        if ("register" == command) {
            val code = PushDef.codeRegisterSuccess
            if (commandMessage.resultCode == 0L) {
                SPUtils.putValue(
                    Pusher.getApplication(),
                    PushDef.xiaomiPlatform,
                    cmdArg1
                )
                log = context?.getString(R.string.register_success)
            } else {
                log = context?.getString(R.string.register_fail, commandMessage.reason)
            }
            val type =
                if (commandMessage.resultCode == 0L) PushDef.typeReceive else PushDef.typeUnbind
            // Reports connection status with the first argument, using the same success-to-type
            // mapping as onCommandResult.
            Pusher.sendConnectStatusWithContent(
                PushDef.typeNotification,
                cmdArg1,
                type
            )
        }
    }

    /**
     * 用户申请的权限
     */
    override fun onRequirePermissions(context: Context?, permissions: Array<String>?) {
    }
}
