/*
 * Adapts HeytapPushManager to the BasePushClient interface used by Pusher. setDebugMode must come
 * before init, because init reads debugMode once. register then asks for a registration ID with
 * the companion's app credentials. Its callback saves a non-empty ID through SPUtils and reports
 * the result through Pusher.sendConnectStatusWithContent.
 */
package com.aldemex.oppopusher

import android.app.Application
import android.text.TextUtils

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class OppoPushClient(val app: Application) : BasePushClient() {
    companion object {
        const val appKey = "YOUR_OPPO_APP_KEY"
        const val appSecret = "YOUR_OPPO_APP_SECRET"
    }

    /**
     * Only init reads this, so setting it after init has no effect.
     */
    private var debugMode = false

    override fun getPlatformName(): String? {
        return "OPPO"
    }

    override fun getPlatformRomName(): String {
        return "colorOS"
    }

    /**
     * Returns typeCommand, the same value passed as the type in this client's status reports.
     */
    override fun getPlatformId(): Int {
        return PushDef.typeCommand
    }

    override fun setDebugMode(isDebug: Boolean) {
        debugMode = isDebug
    }

    override fun init() {
        HeytapPushManager.init(app, debugMode)
    }

    override fun register(app: Application) {
        PushLogger.debug("register start")
        HeytapPushManager.register(app,appKey, appSecret, object : ICallBackResultService {
            override fun onRegister(code: Int, registerId: String?) {
                // Code 0 means success. The ID is stored only when non-empty, but the status is
                // sent with typeReceive either way. On failure, typeUnbind is sent with whatever
                // ID was returned.
                if (code == 0) {
                    PushLogger.debug("OppoPushClient onRegister 成功 $registerId")
                    if (!TextUtils.isEmpty(registerId))
                        SPUtils.putValue(app, PushDef.oppoPlatform, registerId)
                    Pusher.sendConnectStatusWithContent(PushDef.typeCommand, registerId, PushDef.typeReceive)
                } else {
                    PushLogger.debug("onRegister 失败 $registerId")
                    Pusher.sendConnectStatusWithContent(PushDef.typeCommand, registerId, PushDef.typeUnbind)
                }
            }

            override fun onUnRegister(code: Int) {
            }

            override fun onGetPushStatus(code: Int, status: Int) {
            }

            override fun onError(e: Int, s: String?) {

            }

            override fun onSetPushTime(code: Int, s: String?) {
            }

            override fun onGetNotificationStatus(p0: Int, p1: Int) {

            }
        })
    }

    override fun addTag(sequence: Int, tags: Array<String>) {

    }

    override fun bindAlias(alias: String, sequence: Int) {

    }

    override fun unregister() {
        HeytapPushManager.unRegister()
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {

    }

    override fun unbindAlias(sequence: Int, alias: String) {
    }
}
