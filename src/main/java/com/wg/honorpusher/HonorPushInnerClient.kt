/*
 * Adapts the Honor push SDK to BasePushClient: init starts the SDK, register asks for a push token
 * and, on success, stores it in SPUtils under PushDef.honorPlatform and reports to Pusher, and
 * unregister deletes the token and its stored copy. Results arrive in SDK callbacks, so callers
 * learn outcomes only through Pusher reports and log lines, never through return values.
 */
package com.wg.honorpusher

import android.app.Application
import android.text.TextUtils
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class HonorPushInnerClient(val app: Application) : BasePushClient() {

    override fun getPlatformId(): Int = PushDef.typeMessage

    override fun getPlatformName(): String? = "HONOR"

    override fun getPlatformRomName(): String = "emui"

    override fun init() {
        HonorPushClient.getInstance().init(app, false)
    }

    override fun register(app: Application) {
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {
            override fun onSuccess(pushToken: String?) {
                // 注册成功，返回token值
                if (!TextUtils.isEmpty(pushToken)) {
                    SPUtils.putValue(app, PushDef.honorPlatform, pushToken)
                    // The token is not passed in this report; content is null and the token is
                    // kept only in SPUtils.
                    Pusher.sendConnectStatusWithContent(
                        PushDef.typeMessage,
                        null,
                        PushDef.typeReceive
                    )
                }
                PushLogger.debug("HonorPushClient get token:$pushToken")
            }

            override fun onFailure(errorCode: Int, errorString: String) {
                // 注册失败，返回错误码及错误信息
                PushLogger.debug("HonorPushClient register onFailure $errorCode  $errorString")
                // Failure sends the SDK's error string as content, with PushDef.typeUnbind instead
                // of typeReceive.
                Pusher.sendConnectStatusWithContent(
                    PushDef.typeMessage,
                    errorString,
                    PushDef.typeUnbind
                )
            }
        })
    }

    override fun unregister() {
        HonorPushClient.getInstance().deletePushToken(object : HonorPushCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                PushLogger.debug("HonorPushClient unregister success ")
                // The stored token is cleared only after the SDK confirms deletion; on failure it
                // stays in SPUtils and only a log line is written.
                SPUtils.removeValue(app, PushDef.honorPlatform)
                Pusher.sendCommand(PushDef.typeMessage, PushDef.ServiceStartFailed.toString(), PushDef.typeReceive, null, null)
            }

            override fun onFailure(errorCode: Int, errorString: String) {
                PushLogger.debug("HonorPushClient unregister onFailure $errorString ")
            }
        })
    }

    /**
     * Switches PushLogger output for every caller that logs through it.
     */
    override fun setDebugMode(isDebug: Boolean) {
        PushLogger.setEnabled(isDebug)
    }

    override fun bindAlias(alias: String, sequence: Int) {
    }

    override fun unbindAlias(sequence: Int, alias: String) {
    }

    override fun addTag(sequence: Int, tags: Array<String>) {
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {
    }
}
