/*
 * Drives JPush through JPushInterface under platform id PushDef.typeNone. register starts and
 * resumes the service, then reports a connection 500 ms later if push is running. unregister stops
 * it, drops the saved registration id and reports PushDef.codeRegisterFailed once the stop shows.
 * Tag and alias calls pass the caller's sequence number to JPush unchanged, and getToken prefers
 * the live registration id over the copy JPushReceiver saves.
 */
package com.sylanor.jpusher

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushDef

class JPushClient(app: Application) : BasePushClient() {
    private val mApplication:Application? = app
    private val mHandler = Handler(Looper.getMainLooper())

    override fun register(app: Application) {
        Log.d("jpush","init jpush")
        JPushInterface.init(app)
        JPushInterface.resumePush(app)
        JCollectionAuth.setAuth(app, true)
        // This runs on the main looper, and if push is still stopped after the delay, nothing is
        // reported.
        mHandler.postDelayed({
            if (!JPushInterface.isPushStopped(mApplication)) {
                Pusher.sendConnectStatusWithContent(PushDef.typeNone, null, PushDef.typeReceive)
            }
        }, 500)
    }

    override fun unregister() {
        // Nothing happens when push is already stopped, so a repeated call sends no second
        // command.
        if (!JPushInterface.isPushStopped(mApplication)) {
            PushLogger.debug("stop jpush")
            JPushInterface.stopPush(mApplication)
            SPUtils.removeValue(mApplication,PushDef.jpushPlatform)
            // If the stop has not taken effect after 200 ms, no command is sent.
            mHandler.postDelayed({
                if (JPushInterface.isPushStopped(mApplication)) {
                    Pusher.sendCommand(PushDef.typeNone, PushDef.codeRegisterFailed.toString(), PushDef.typeReceive, null, null)
                }
            }, 200)
        }
    }

    override fun init() {

    }

    override fun addTag(sequence: Int, tags: Array<String>) {
        // Converting to a set drops duplicates; for example, [a, a, b] is sent as {a, b}.
        val inputTags = tags.toMutableSet()
        JPushInterface.addTags(mApplication, sequence, inputTags)
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {
        val inputTags = tags.toMutableSet()
        JPushInterface.deleteTags(mApplication, sequence, inputTags)
    }

    override fun bindAlias(alias: String, sequence: Int) {
        JPushInterface.setAlias(mApplication, sequence, alias)
    }

    override fun unbindAlias(sequence: Int, alias: String) {
        // deleteAlias is given only the sequence, so the alias argument is not used.
        JPushInterface.deleteAlias(mApplication,sequence)
    }


    override fun setDebugMode(isDebug: Boolean) {
        JPushInterface.setDebugMode(isDebug)
        PushLogger.setEnabled(isDebug)
    }

    override fun getPlatformId(): Int {
        return PushDef.typeNone
    }

    override fun getPlatformName(): String {
        return "JPUSH"
    }

    override fun getPlatformRomName(): String {
        return "default"
    }

    override fun getToken(application:Application): String? {
        // An empty or null registration id falls back to the value saved under
        // PushDef.jpushPlatform by JPushReceiver.onRegister.
        return if (TextUtils.isEmpty(JPushInterface.getRegistrationID(application))) {
            SPUtils.getValue(application, PushDef.jpushPlatform)
        }else {
            JPushInterface.getRegistrationID(application)
        }
    }

}
