/*
 * Picks one push client and relays push events to the app as broadcasts. init tries a default
 * factory, falls back to the failure callback's factory if that gives nothing, and throws if both
 * fail. exchange later swaps platforms, and finishInit unregisters the default-platform client
 * whenever another client is active. Every send method wraps its data in a Parcelable and calls
 * sendAction. On Android 8.0 and above, broadcasts sent before setReceiverClass are queued and
 * only go out from registerClient, so the usual order is init, setReceiverClass, then
 * registerClient.
 */
package com.sylanor.pusher

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.sylanor.pusher.Utils.ISPInterface
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.Utils.SPUtils
import com.sylanor.pusher.model.PushCmdMessage
import com.sylanor.pusher.model.PushDef
import com.sylanor.pusher.model.ReceiverInfo

object Pusher {
    /**
     * The active client. It is set by init and exchange, and can become null after exchange if no
     * factory produces one.
     */
    private var client:IPushClient?=null
    private var application: Application?=null
    /**
     * Stored only when init had to fall back, so exchange uses a fallback only if init did.
     */
    private var failCallback: FailCallback?=null
    private var defaultFactory: DefaultPushFactory?=null

    /**
     * Becomes true on the first setReceiverClass call and is never reset. It decides whether
     * sendAction queues or sends.
     */
    private var hasReceiverClass = false
    private var receiverClass:Class<out BaseMessageReceiver>?=null
    private var afterInitCallback:AfterInitCallback?=null

    fun interface FailCallback{
        fun getFallbackFactory():IClientFactory
    }

    fun interface AfterInitCallback{
        fun onAfterInit(client:IPushClient?)
    }


    /**
     * 初始化Pusher
     * @param callback 失败回调：默认工厂无法创建客户端时，使用回调返回的工厂创建客户端
     */
    fun init(application: Application, callback: FailCallback?) {
        this.application = application
        this.defaultFactory = DefaultPushFactory(application)
        // The default factory is always tried first.
        this.client = defaultFactory?.create(application)
        // The fallback runs only when the default factory gave no client and a callback was
        // supplied.
        if (client==null&&callback!=null){
            this.failCallback = callback
            val factory = callback.getFallbackFactory()
            this.client = factory.create(application)
        }
        PushLogger.debug("init "+this.client?.getPlatformName())
        // If neither factory produced a client, init throws here and finishInit is never reached.
        if (this.client==null){
            throw IllegalArgumentException("factory must be create client")
        }
        finishInit(application)
    }

    fun getApplication(): Application? {
        return application
    }

    fun getToken(application: Application): String? {
        return this.client?.getToken(application)
    }

    fun switchToDefault(){
        exchange(PushDef.defaultPlatform)
    }

    fun getPlatformId() = client?.getPlatformId()

    /**
     * Called before init, this only logs and returns.
     */
    fun exchange(platformName:String){
        if (application==null){
            PushLogger.debug("exchange must be excuted after init")
            return
        }
        // The old client is unregistered before it is replaced, so the old platform no longer
        // holds a registration.
        client?.unregister()
        // Looks up the client for platformName through ClientFactorys.
        client = ClientFactorys.getOrCreateClient(platformName,application!!)
        // The fallback is tried only if init also fell back, because failCallback is set nowhere
        // else.
        if (client==null&&failCallback!=null){
            this.failCallback = failCallback
            val factory = failCallback!!.getFallbackFactory()
            this.client = factory?.create(application!!)
        }
        // Runs even when client is null. The init call is then skipped by the safe call, but the
        // default client is still checked.
        finishInit(application!!)
    }

    fun setDebugMode(isDebug:Boolean){
        client?.setDebugMode(isDebug)
    }

    /**
     * Uses the application field rather than the parameter. Both callers pass that same instance.
     */
    private fun finishInit(application:Application){
        client?.init()
        PushLogger.debug("finish init "+this.client?.getPlatformName())
        val defaultClient = ClientFactorys.getOrCreateClient(PushDef.defaultPlatform, this.application!!)
        // When the active client is not the default-platform one, the default is unregistered so
        // it stays inactive. When the default platform is active, it is kept.
        if (defaultClient!=this.client){
            PushLogger.debug("unregister")
            defaultClient?.unregister()
        }
    }

    fun setLogEnabled(isDebug:Boolean){
        PushLogger.setEnabled(isDebug)
    }

    fun setAfterInitCallback(callback: AfterInitCallback?){
        this.afterInitCallback = callback
    }

    /**
     * 设置接收者类：Android 8.0 及以上，在设置之前发送的广播会暂存，待 registerClient 时再发送
     */
    fun setReceiverClass(clazz: Class<out BaseMessageReceiver>?) {
        this.receiverClass = clazz
        hasReceiverClass = true
    }

    fun setSpInterface(sp:ISPInterface){
        SPUtils.setProvider(sp)
    }

    fun registerClient(){
        // Does nothing before init.
        if (application==null) return
        client?.register(application!!)
        // The callback runs after register, so it sees the client already registered.
        afterInitCallback?.onAfterInit(client)
        PushLogger.debug("finish register "+this.client?.getPlatformName())
        // Queued broadcasts go out only after the client has registered and the after-init
        // callback has run, in the order they were queued; the list is then cleared so none is
        // sent twice. Without a receiver class they stay queued for a later call.
        if (!hasReceiverClass) return
        pendingRunnables.forEach {
            it.run()
        }
        pendingRunnables.clear()
    }

    /**
     * Holds sends that sendAction deferred on Android 8.0+ before a receiver class was set.
     * registerClient drains it.
     */
    private val pendingRunnables = mutableListOf<Runnable>()

    /**
     * Android 8.0 limits implicit broadcasts to manifest receivers, so from that level the intent
     * is made explicit to receiverClass. Below it, only the action and the extra are set.
     */
    fun sendAction(action: String, info: Parcelable){
        val intent = Intent()
        PushLogger.debug("push action $action")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushLogger.debug("push action $hasReceiverClass")
            if (!hasReceiverClass){
                PushLogger.debug("push action mPendingRunnable.add")
                // The deferred send gets its component and category when it runs, using the
                // receiverClass set at that time.
                pendingRunnables.add(Runnable {
                    sendBroadcastIntent(intent,action,info)
                })
                return
            }
            // The component is set only when application is non-null.
            application?.let { intent.setComponent(ComponentName(it, receiverClass!!)) }
            intent.addCategory(application?.packageName)
        }
        intent.setAction(action)
        intent.putExtra(PushDef.receiverInfoKey, info)
        PushLogger.debug("push ===== application:$application+ $receiverClass")
        application?.sendBroadcast(intent)
    }

    fun sendMessage(
        type: Int,
        title: String,
        content: String,
        extra: String?,
        kvMap: MutableMap<String, String>?,
    ) {
        // A null kvMap becomes an empty map, so receivers never get a null keyMap.
        val info = ReceiverInfo().apply {
            this.type = type
            this.title = title
            this.content = content
            this.extra = extra
            this.keyMap = kvMap ?: mutableMapOf()
        }
        sendAction(PushDef.messageAction, info)
    }

    fun sendNotification(
        type: Int,
        title: String,
        content: String,
        extra: String?,
    ) {
        // keyMap is left at the default set by ReceiverInfo.
        val info = ReceiverInfo().apply {
            this.type = type
            this.title = title
            this.content = content
            this.extra = extra
        }
        sendAction(PushDef.notificationAction, info)
    }

    fun sendNotificationWithKeymap(
        type: Int,
        title: String,
        content: String,
        extra: String?,
        kvMap: MutableMap<String, String>?,
    ) {
        val info = ReceiverInfo().apply {
            this.type = type
            this.title = title
            this.content = content
            this.extra = extra
            this.keyMap = kvMap ?: mutableMapOf()
        }
        sendAction(PushDef.notificationAction, info)
    }

    fun sendNotificationClick(
        type: Int,
        title: String?,
        content: String?,
        extra: String?,
    ) {
        // title and content may be null here, unlike in the other notification sends.
        val info = ReceiverInfo().apply {
            this.type = type
            this.title = title
            this.content = content
            this.extra = extra
        }
        PushLogger.debug(info.toString())
        sendAction(PushDef.notificationClickAction, info)
    }

    fun sendNotificationClickWithKeymap(
        type: Int,
        title: String?,
        content: String?,
        extra: String?,
        kvMap: MutableMap<String, String>?,
    ) {
        val info = ReceiverInfo().apply {
            this.type = type
            this.title = title
            this.content = content
            this.extra = extra
            this.keyMap = kvMap ?: mutableMapOf()
        }
        PushLogger.debug(info.toString())
        sendAction(PushDef.notificationClickAction, info)
    }


    fun sendConnectStatusWithContent(type: Int, content: String?, status: Int) {
        // The status code travels in resultCode, and content goes alongside it.
        val info = ReceiverInfo().apply {
            this.type = type
            this.content = content
            this.resultCode = status
        }
        sendAction(PushDef.connectStatusAction, info)
    }

    fun sendConnectStatus(type: Int, status: Int) {
        val info = ReceiverInfo().apply {
            this.type = type
            this.resultCode = status
        }
        sendAction(PushDef.connectStatusAction, info)
    }

    /**
     * Runs for queued sends. It always makes the intent explicit, whatever the API level.
     */
    fun sendBroadcastIntent(intent: Intent, action: String,info: Parcelable){
        application?.let { intent.setComponent(ComponentName(it, receiverClass!!)) }
        intent.addCategory(application?.packageName)
        intent.setAction(action)
        intent.putExtra(PushDef.receiverInfoKey, info)
        application?.sendBroadcast(intent)
    }

    fun sendCommand(
        type: Int,
        cmd: String,
        result: Int?,
        message: String?,
        args: Bundle?,
    ) {
        val cmdMessage = PushCmdMessage().apply {
            this.type = type
            this.cmd = cmd
            // A null result is sent as 0.
            this.result = result?:0
            this.msg = message
            // The platform name is read at send time, so after exchange it names the new platform.
            this.platform = client?.getPlatformName()
            this.args = args
        }
        sendAction(PushDef.commandResultAction, cmdMessage)
    }
}
