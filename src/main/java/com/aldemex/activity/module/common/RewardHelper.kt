/*
 * Reports user actions, called scenes, to the reward backend. Each public reporter builds a flat
 * string map with buildParams and passes it to action. On a background coroutine, action checks
 * two login states and then subscribes the actionScene request through the caller's RxManager.
 * Results are only logged, errors are neither shown nor handled, and any exception thrown while
 * starting the request is swallowed. The API service is created on the first report and reused
 * after that.
 */
package com.aldemex.activity.module.common

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 奖励场景事件上报
 */
object RewardHelper {


    /**
     * app 网页浏览埋点
     */
    fun browseWeb(rxManager: RxManager, requestId: String, value: String, url: String) {
        // The url is sent in the matchParam slot.
        action(
            rxManager,
            buildParams(SceneID.BrowseWeb, requestId, value, url)
        )
    }

    /**
     * app-virtualaddress 到访虚拟坐标点
     */
    fun virtualAddress(rxManager: RxManager, requestId: String = "", value: String = "") {
        // The defaults let callers omit both values; buildParams turns an empty requestId into a
        // timestamp and sends an empty value as is.
        action(
            rxManager,
            buildParams(SceneID.VirtualAddress, requestId, value)
        )
    }


    /**
     * app-housebinding 住户添加房屋
     */
    fun bindHouse(rxManager: RxManager, requestId: String, value: String) {
        action(
            rxManager,
            buildParams(SceneID.HouseBinding, requestId, value)
        )
    }


    /**
     * app-startapp 启动APP
     */
    fun startApp(rxManager: RxManager, requestId: String = "", value: String = "") {
        action(
            rxManager,
            buildParams(SceneID.StartApp, requestId, value)
        )
    }

    /**
     * app-keyforfree 免费领取钥匙
     */
    fun requestKeyForFree(rxManager: RxManager, requestId: String, value: String) {
        action(
            rxManager,
            buildParams(SceneID.KeyForFree, requestId, value)
        )
    }


    /**
     * app-pay 支付
     */
    fun pay(rxManager: RxManager, requestId: String, value: String, matchParam: String) {
        // matchParam is passed through unchanged; the other reporters leave it empty unless they
        // forward a url.
        action(
            rxManager,
            buildParams(SceneID.Pay, requestId, value, matchParam)
        )
    }

    /**
     * app-push 住户打开推送通知
     */
    fun push(rxManager: RxManager, requestId: String, value: String) {
        action(
            rxManager,
            buildParams(SceneID.Push, requestId, value)
        )
    }


    /**
     * app-scan 扫一扫记录
     */
    fun scan(rxManager: RxManager, requestId: String = "", value: String = "") {
        action(
            rxManager,
            buildParams(SceneID.Scan, requestId, value)
        )
    }

    /**
     * app-h5share 分享H5链接
     */
    fun h5Share(rxManager: RxManager, requestId: String, value: String, url: String) {
        // As in browseWeb, the shared url goes into matchParam.
        action(
            rxManager,
            buildParams(SceneID.H5Share, requestId, value, url)
        )
    }


    /**
     * app-voiceassistant 语音助手对话
     */
    fun voiceAssistant(rxManager: RxManager, requestId: String = "", value: String = "") {
        action(
            rxManager,
            buildParams(SceneID.VoiceAssistant, requestId, value)
        )
    }


    /**
     * The method returns at once, and the work runs on Dispatchers.Default. The map is sent
     * without checks, so a caller building its own map must use the names in Key.
     */
    fun action(rxManager: RxManager, map: Map<String, String>) {
        GlobalScope.launch(context = Dispatchers.Default) {
            try {
                // No request is made when TokenLoginUtil reports logged in, or when ZZEContext
                // reports not logged in. A request goes out only in the remaining combination.
                if(TokenLoginUtil.isLoggedIn()) {
                    return@launch
                }
                if (!ZZEContext.getInstance().isLoggedIn()) {
                    return@launch
                }
                // The subscription is made through the caller's rxManager, not one owned by this
                // object.
                rxManager.subscribe(
                    apiService.actionScene(map),
                    object : RxSubscriber<HttpResultNew<Any>>() {
                        // This override and isShowToast both return false to opt out of
                        // RxSubscriber's error handling and toast, so outcomes only reach the log.
                        override fun isHandleError(t: Throwable): Boolean {
                            return false
                        }

                        override fun isShowToast(): Boolean {
                            return false
                        }

                        override fun onFail(t: Throwable) {
                            Logger.logWithTagFormat("RewardHelper", "失败")
                        }

                        override fun onSuccess(t: HttpResultNew<Any>) {
                            Logger.logWithTagFormat("RewardHelper", "成功")
                        }
                    })
            } catch (ex: Exception) {

            }
        }
    }


    /**
     * The service is created through HttpManager on the first report and then cached; apiService
     * is a getter over this lazy value.
     */
    private val apiServiceLazy by lazy {
        createApiService()
    }

    private val apiService: NewApiService
        get() = apiServiceLazy


    private fun createApiService(): NewApiService = HttpManager.getInstance()
        .createService(
            NewApiService::class.java
        )


    /**
     * These are the values sent as sceneCode; each of the ten reporters above uses exactly one of
     * them.
     */
    object SceneID {
        const val VirtualAddress = "app-virtualaddress" //虚拟坐标
        const val StartApp = "app-startapp" //启动APP
        const val HouseBinding = "app-housebinding" //添加房屋
        const val KeyForFree = "app-keyforfree" //免费领取钥匙
        const val Pay = "app-pay" //支付
        const val BrowseWeb = "app-browseweb" //网页浏览
        const val Push = "app-push" //住户打开推送通知
        const val Scan = "app-scan" //App内扫一扫
        const val H5Share = "app-h5share" //App分享H5链接
        const val VoiceAssistant =
            "app-voiceassistant" //智能语音助手

    }

    /**
     * These are the key names of the map built in buildParams, and all six keys are always present
     * in it.
     */
    object Key {

        const val UserId = "userId" //住户id
        const val ProjectCode = "projectCode" //项目code
        const val SceneCode = "sceneCode" //场景号
        const val RequestId = "requestId" //唯一id
        const val Value = "value" //上报值
        const val MatchParam = "matchParam" //匹配参数
    }


    /**
     * A missing project code becomes an empty string, and so does a missing user id in getUserId,
     * so the map never holds null.
     */
    private fun getProjectCode(): String {
        return ZZEContext.getInstance().projectCode ?: ""
    }

    private fun getUserId(): String {
        return UserStore.getTokenData()?.userID ?: ""
    }

    private fun buildParams(
        sceneID: String,
        requestId: String,
        value: String,
        matchParam: String = ""
    ): Map<String, String> {
        // Example: startApp() with no arguments, when System.currentTimeMillis() returns 12345,
        // gives requestId "12345", sceneCode "app-startapp", value "" and matchParam "". A
        // non-empty requestId is kept as given.
        return mapOf(
            Key.ProjectCode to getProjectCode(),
            Key.RequestId to (requestId.takeIf{
                it.isNotEmpty()
            }?: System.currentTimeMillis().toString()),
            Key.SceneCode to sceneID,
            Key.UserId to getUserId(),
            Key.Value to value,
            Key.MatchParam to matchParam,
        )

    }
}
