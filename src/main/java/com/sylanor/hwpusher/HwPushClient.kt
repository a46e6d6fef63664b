/*
 * Connects the app to Huawei push under platform id PushDef.typeSecond. When the first activity is
 * created, it fetches a token from HmsInstanceId on a worker thread, saves it with SPUtils under
 * PushDef.huaweiPlatform and reports the outcome to Pusher. That activity is kept in a weak
 * reference and later supplies the context for deleting the token in unregister. The isInit flag
 * limits token requests to one per registration, and a successful unregisterClient clears it. Tags
 * become HmsMessaging topic subscriptions whose results are only logged.
 */
package com.sylanor.hwpusher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.support.log.HMSLog
import com.sylanor.pusher.BasePushClient
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.Utils.ThreadUtils
import com.sylanor.pusher.model.PushDef
import java.lang.ref.WeakReference

class HwPushClient(app: Application) : BasePushClient() {

    private val mApplication: Application? = app
    /**
     * This is replaced only when it is empty or its activity has been collected, so it keeps the
     * first live activity. The weak reference does not keep that activity from being collected.
     */
    private var mWeakAct: WeakReference<Activity>? = WeakReference(null)
    private var isInit: Boolean = false


    override fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(object:Application.ActivityLifecycleCallbacks{
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (mWeakAct == null || mWeakAct!!.get() == null) {
                    mWeakAct?.clear()
                    mWeakAct = null
                    mWeakAct = WeakReference(activity)
                }
                if(!isInit){
                    // The flag is set before the request is queued, so activities created while
                    // the fetch is still running do not start another one.
                    isInit = true
                    // Token retrieval is moved off the main thread
                    if (Thread.currentThread() === Looper.getMainLooper().thread) {
                        ThreadUtils.execute {
                            register(activity)
                        }
                    } else {
                        register(activity)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}
        })
    }

    override fun unregister() {
        // Nothing happens when no live activity is held, because both calls in unregisterClient
        // take their context from it.
        if (mWeakAct?.get() != null) {
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                ThreadUtils.execute {  unregisterClient() }
            } else {
                unregisterClient()
            }
        }
    }

    fun unregisterClient(){
        try{
            PushLogger.debug("stop hwpush")
            val appId = AGConnectServicesConfig.fromContext(mWeakAct?.get()).getString("client/app_id")
            HmsInstanceId.getInstance(mWeakAct?.get()).deleteToken(appId, "HCM")
            SPUtils.removeValue(mApplication,PushDef.huaweiPlatform)
            // Clearing the flag lets the next onActivityCreated request a new token. If
            // deleteToken throws, control jumps to the catch and leaves the flag, the saved token
            // and the Pusher command untouched.
            isInit = false
            Pusher.sendCommand(PushDef.typeSecond, PushDef.codeRegisterFailed.toString(), PushDef.typeReceive, null, null)
        }catch (e: Exception){
            PushLogger.debug("get token error:" + e.message)
        }
    }

    /**
     * This is called off the main thread from onActivityCreated. A non-empty token is saved and
     * reported with typeReceive and null content. An empty token is only logged, and an exception
     * is reported with typeUnbind and its message.
     */
    private fun register(activity: Activity){
        var token: String? = null
        try {
            val appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id")
            token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM")
            if (!TextUtils.isEmpty(token)) {
                SPUtils.putValue(mApplication,PushDef.huaweiPlatform,token)
                Pusher.sendConnectStatusWithContent(PushDef.typeSecond, null, PushDef.typeReceive)
            }
            PushLogger.debug("get token:$token")
        } catch (e: Exception) {
            e.printStackTrace()
            PushLogger.debug("get token error:" + e.message)
            Pusher.sendConnectStatusWithContent(PushDef.typeSecond, e.message, PushDef.typeUnbind)
        }
    }

    override fun init() {

    }

    override fun addTag(sequence: Int, tags: Array<String>) {
        try {
            val hmsMessaging = HmsMessaging.getInstance(mApplication)
            // Each tag becomes one topic subscription, and its result arrives later in its
            // listener, which only logs it; sequence is unused. An exception while starting one
            // subscription ends the loop, so the later tags are skipped.
            tags.forEach { tag ->
                hmsMessaging.subscribe(tag)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                PushLogger.debug("subscribe Complete")
                            } else {
                                PushLogger.debug("subscribe failed: ret=" + task.exception.message)
                            }
                        }
            }
        } catch (e: Exception) {
            PushLogger.debug("subscribe failed: exception=" + e.message)
        }
    }

    override fun deleteTag(sequence: Int, tags: Array<String>) {
        try {
            val hmsMessaging = HmsMessaging.getInstance(mApplication)
            // This follows the same pattern as addTag, with unsubscribe in place of subscribe.
            tags.forEach { tag ->
                hmsMessaging.unsubscribe(tag)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                PushLogger.debug("unsubscribe Complete")
                            } else {
                                PushLogger.debug("unsubscribe failed: ret=" + task.exception.message)
                            }
                        }
            }
        } catch (e: Exception) {
            PushLogger.debug("unsubscribe failed: exception=" + e.message)
        }
    }

    override fun bindAlias(alias: String, sequence: Int) {

    }

    override fun unbindAlias(sequence: Int, alias: String) {

    }


    override fun setDebugMode(isDebug: Boolean) {
        HMSLog.isInfoEnable()
        PushLogger.setEnabled(isDebug)
    }

    override fun getPlatformId(): Int {
        // This id is the platform argument of every Pusher call in this class.
        return PushDef.typeSecond
    }

    override fun getPlatformName(): String {
        return "HUAWEI"
    }

    override fun getPlatformRomName(): String {
        return "emui"
    }
}
