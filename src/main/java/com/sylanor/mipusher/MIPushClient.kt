/*
 * Adapts the Xiaomi push SDK to the BasePushClient contract. register reads the app id and key
 * from manifest meta-data and registers with the SDK, while tag, alias and unregister calls go to
 * MiPushClient using the application given to the constructor. Results of these calls arrive later
 * in MiPushReceiver, which stores the registration id under PushDef.xiaomiPlatform. getToken and
 * unregister read that stored value back when the SDK reports no id.
 */
package com.sylanor.mipusher

import android.app.Application
import android.text.TextUtils
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef
import com.sylanor.mipusher.Utils.getCurrentProcessName
import com.sylanor.mipusher.Utils.readMetaDataValues

class MIPushClient(private val application: Application) : BasePushClient() {

    /**
     * Registration runs only in the process whose name equals the package name, so other processes
     * never register; the logger bridge below is installed in every process.
     */
    private fun initMiPush(application: Application) {
        // 仅在主进程中注册
        if (application.packageName == getCurrentProcessName(application)) {
            val keyA: String = PushDef.miAppIdKey
            val keyB: String = PushDef.miAppKeyKey
            val metaDataKeys: ArrayList<String> = arrayListOf(
                keyA,
                keyB
            )
            // Both values are looked up in one call and passed to registerPush in id, then key,
            // order.
            val appInfo = readMetaDataValues(application, metaDataKeys)
            MiPushClient.registerPush(
                application,
                appInfo[keyA],
                appInfo[keyB]
            )
        }
        Logger.setLogger(application, object : LoggerInterface {
            override fun setTag(tag: String) {}
            // The throwable's text is appended directly after the message, with no separator.
            override fun log(content: String, throwable: Throwable) {
                PushLogger.debug(content + throwable)
            }

            override fun log(content: String) {
                PushLogger.debug(content)
            }
        })
    }

    override fun addTag(sequence: Int, tags: Array<String>) {
        // Each tag is subscribed in turn; an empty array subscribes nothing.
        for (tag in tags) {
            MiPushClient.subscribe(application, tag, null)
        }
    }

    override fun bindAlias(alias: String, sequence: Int) {
        MiPushClient.setAlias(application, alias, null)
    }

    override fun init() {
    }

    override fun getPlatformId(): Int = PushDef.typeNotification

    override fun getPlatformName(): String = "XIAOMI"

    override fun getPlatformRomName(): String = "miui"

    override fun register(app: Application) {
        initMiPush(app)
    }

    override fun setDebugMode(isDebug: Boolean) {
    }

    override fun unbindAlias(sequence: Int, alias: String) {
        MiPushClient.unsetAlias(application, alias, null)
    }

    override fun unregister() {
        // Nothing happens unless a token is known from the SDK or the stored value. When one is,
        // the stored id is removed and Pusher is told with codeRegisterFailed and typeReceive.
        if (!TextUtils.isEmpty(getToken(application))) {
            PushLogger.debug("stop mipush")
            MiPushClient.unregisterPush(application)
            SPUtils.removeValue(application, PushDef.xiaomiPlatform)
            Pusher.sendCommand(
                PushDef.typeNotification,
                "" + PushDef.codeRegisterFailed,
                PushDef.typeReceive,
                null,
                null
            )
        }
    }

    override fun getToken(application: Application): String? {
        // Prefers the SDK's current registration id and falls back to the id MiPushReceiver saved.
        // For example, if getRegId returns empty, the stored value is returned, which may be null.
        return if (TextUtils.isEmpty(MiPushClient.getRegId(application))) {
            SPUtils.getValue(
                application,
                PushDef.xiaomiPlatform
            )
        } else MiPushClient.getRegId(application)
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {
        // As with addTag, each tag is unsubscribed in turn.
        for (tag in tags) {
            MiPushClient.unsubscribe(application, tag, null)
        }
    }
}
