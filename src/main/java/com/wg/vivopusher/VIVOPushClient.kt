/*
 * Adapts the vivo push SDK to BasePushClient. register first turns push on and, only on result
 * code 0, asks for the registration id, stores it in SPUtils under PushDef.vivoPlatform and
 * reports success to Pusher. unregister mirrors this by turning push off, then deleting the id and
 * its stored copy. Every result arrives in SDK callbacks, so outcomes show only through Pusher
 * reports and log lines.
 */
package com.wg.vivopusher

import android.app.Application
import android.text.TextUtils
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.util.VivoPushException
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class VIVOPushClient(val app: Application) : BasePushClient() {
    private var debugMode: Boolean = false

    private val TAG = VIVOPushClient::class.java.simpleName

    override fun getPlatformId(): Int = PushDef.typeConnect

    override fun getPlatformName(): String? = "VIVO"

    override fun getPlatformRomName(): String = "Funtouch"

    override fun init() {
        try {
            // Privacy consent is passed to the SDK as already granted when the config is built.
            val pushConfig: PushConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
            PushClient.getInstance(app).initialize(pushConfig)
        }catch (e:VivoPushException){
            e.printStackTrace()
        }
    }

    override fun register(app: Application) {
        val pushClient = PushClient.getInstance(app)
        pushClient.turnOnPush { code ->
            PushLogger.debug("$TAG register code is $code")
            // Code 0 is treated as success; any other code is reported to Pusher with
            // PushDef.typeUnbind, and the registration id is not requested.
            if (code == 0) {
                invokeGetToken(app)
            }else{
                PushLogger.debug("$TAG register fail: errorCode : $code")
                Pusher.sendConnectStatusWithContent(PushDef.typeConnect, "errorCode is $code", PushDef.typeUnbind)
            }
        }
    }

    override fun unregister() {
        //关闭推送
        val pushClient = PushClient.getInstance(app)
        pushClient.turnOffPush { code ->
            PushLogger.debug("$TAG unregister code is $code")
            // A nonzero code stops the chain here, leaving the registration id and its stored copy
            // in place.
            if (code == 0) {
                invokeDestroyToken(app)
            } else {
                PushLogger.debug("$TAG unregister fail code is $code")
            }
        }
    }

    /**
     * Unlike the Honor client, this does not switch PushLogger output on or off.
     */
    override fun setDebugMode(isDebug: Boolean) {
        this.debugMode = isDebug
    }

    override fun bindAlias(alias: String, sequence: Int) {
    }

    override fun unbindAlias(sequence: Int, alias: String) {
    }

    override fun addTag(sequence: Int, tags: Array<String>) {
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {
    }

    /**
     * 获取 regId 并保存
     */
    private fun invokeGetToken(application: Application) {
        val pushClient = PushClient.getInstance(application)
        pushClient.getRegId(object : IPushQueryActionListener {
            override fun onSuccess(regid: String) {
                PushLogger.debug("$TAG invokeGetToken success: regid : $regid")
                // An empty regid is only logged: nothing is stored and nothing is reported. On
                // success the report carries null content, so the id is not passed in it.
                if (!TextUtils.isEmpty(regid)) {
                    SPUtils.putValue(application, PushDef.vivoPlatform, regid)
                    Pusher.sendConnectStatusWithContent(PushDef.typeConnect, null,
                        PushDef.typeReceive)
                }
            }

            override fun onFail(errorCode: Int?) {
                handleErrorCode(errorCode!!)
            }

            fun handleErrorCode(errerCode: Int) {
                PushLogger.debug("$TAG invokeGetToken fail: errorCode : $errerCode")
                Pusher.sendConnectStatusWithContent(PushDef.typeConnect, "errorCode is $errerCode", PushDef.typeUnbind)
            }
        })
    }

    private fun invokeDestroyToken(app: Application) {
        val pushClient = PushClient.getInstance(app)
        // The stored id is removed and the command sent only when deletion returns 0; other codes
        // are just logged.
        pushClient.deleteRegid { code ->
            if (code == 0) {
                SPUtils.removeValue(app, PushDef.vivoPlatform)
                Pusher.sendCommand(PushDef.typeConnect, PushDef.ServiceStartFailed.toString(), PushDef.typeReceive, null,null)
                PushLogger.debug("$TAG invokeDestroyToken success")
            } else {
                PushLogger.debug("$TAG invokeDestroyToken fail code is $code")
            }
        }
    }
}
