/*
 * Keeps the signed-in user's session for the whole app in one singleton: token, user profile,
 * selected street, server config, legacy account data, push registration and ad event reporting.
 * Values are persisted as Gson JSON in two preference stores, the per-user instance and the app
 * instance. They are also mirrored into the shared AppViewModel's observable fields so screens can
 * react. Network calls go through the view model's request helpers, and each success or error
 * lands in a private callback that writes both the store and the observable field. clearUserData
 * wipes only the per-user store, so app-level values such as ad config, app info, install version
 * and the cached splash ad outlive logout.
 */
package com.aldemex.activity.six.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.aldemex.activity.App
import com.aldemex.activity.common.dataManager.AdSlsManager
import com.aldemex.activity.common.dataManager.ConfigDataManager
import com.aldemex.activity.common.extension.ifElse
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.model.host.ChaosHost
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.model.oldResponse.UserDataOld
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.plus.config.AccessConfigData
import com.aldemex.activity.module.plus.config.AccessPodConfig
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.six.activity.LoginActivity
import com.aldemex.activity.six.bean.AdConfigData
import com.aldemex.activity.six.bean.AdData
import com.aldemex.activity.six.bean.AdEventType
import com.aldemex.activity.six.bean.AdListData
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.AppInfoData
import com.aldemex.activity.six.bean.ConfigData
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.bean.TownData
import com.aldemex.activity.six.bean.UserData
import com.aldemex.activity.six.ext.launchRequest
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.libvanke.base.BaseAppManager
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.LoginUserIdUtil
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.VkSPUtils
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.notify.NotificationUtils
import kotlinx.coroutines.launch
import kotlin.reflect.full.createInstance
import java.util.UUID

/**
 * 用户状态仓库（Kotlin 单例）
 */
object UserStore {

    /** The store itself, for callers that reach it as UserStore.instance. */
    @JvmField
    val instance: UserStore = this

    /** 用户数据共享 ViewModel */
    val viewModel: AppViewModel by lazy {
        // Resolved on first access from the App instance, so App must exist before any member here
        // touches viewModel; every later call reuses the same object.
        createViewModel()
    }

    /** 生成本次启动的唯一标识 */
    val impressionId by lazy { generateUuid() }

    /** 默认占位 Street（全局唯一单例，用于打开选择器前判断是否需要选择） */
    val defaultStreet by lazy { createDefaultStreet() }

    // ===== 初始化 / 全局数据加载 =====

    /**
     * 从本地缓存恢复 token、用户、住宅与页面配置信息
     */
    fun loadCachedData() {
        // Each cached value is restored only when one exists, so a missing key leaves the
        // observable field as it was rather than resetting it to null; values go in with setValue,
        // not postValue.
        val tokenData = getUserToken()
        if (tokenData != null) {
            viewModel.tokenLiveData.setValue(tokenData)
        }
        val userData = getUserData()
        if (userData != null) {
            viewModel.userLiveData.setValue(userData)
        }
        val street = getUserStreet()
        if (street != null) {
            viewModel.streetLiveData.setValue(street)
        }
        // The access config is kept as raw JSON in the per-user store and parsed here; an empty
        // string counts the same as no entry.
        val accessConfigJson = VkSPUtils.getUserInstance().getString("access_config")
        if (accessConfigJson != null && accessConfigJson.isNotEmpty()) {
            ConfigModule.accessConfigLiveData.setValue(
                GsonUtils.fromJson(accessConfigJson, AccessConfigData::class.java)
            )
        }
    }

    /**
     * 加载项目配置信息
     */
    fun loadConfigData(reportPrivacyConsent: Boolean) {
        // Runs with loading and error UI suppressed; the result goes to onConfigDataLoaded, and no
        // failure handler is supplied, so a failed load changes nothing.
        viewModel.request(
            { apiService.getGlobalConfig() },
            { data -> onConfigDataLoaded(reportPrivacyConsent, data) },
            showLoading = false, showError = false
        )
    }

    /**
     * 配置数据加载成功回调
     */
    private fun onConfigDataLoaded(reportPrivacyConsent: Boolean, data: ConfigData) {
        // Posted rather than set, so the new config reaches observers through the main thread's
        // queue.
        viewModel.configLiveData.postValue(data)
        // 更新配置信息
        this.appInfo = data.appInfo
        val latestVersion = data.appInfo.privacyPolicyVersion
        // 隐私协议版本上报
        if (reportPrivacyConsent && latestVersion.isNotEmpty() && getTokenData() != null) {
            // The version is saved locally before the coroutine reports it, and only when the
            // caller asked for reporting, the server sent a non-empty version and a token is
            // present in the view model.
            PrivacyConsentHelper.saveConsentedVersion(latestVersion);
            viewModel.viewModelScope.launch {
                PrivacyConsentHelper.reportAndSave(latestVersion);
            }
        }

        // 更新广告配置信息
        data.ad?.let {
            // Stored in the app-level store, which clearUserData never touches, so getAdConfig
            // keeps returning the last config after logout; when the response has no ad section
            // the previous value stays.
            VkSPUtils.getAppInstance().put("ad_config", GsonUtils.toJson(it))
        }
    }

    /**
     * 加载 access 配置并同步到 ConfigModule
     */
    fun loadAccessConfig() {
        viewModel.request(
            { apiService.getAccessConfig() },
            { data -> onAccessConfigLoaded(data) },
            showLoading = false, showError = false
        )
    }

    /**
     * Access 配置加载成功回调
     */
    private fun onAccessConfigLoaded(data: AccessPodConfig?) {
        // A null response changes nothing; otherwise the observable field and the per-user cache
        // get the same podConfig, which loadCachedData reads back on the next start.
        data?.let { config ->
            ConfigModule.accessConfigLiveData.setValueSafely(config.podConfig)
            VkSPUtils.getUserInstance().put("access_config", GsonUtils.toJson(config.podConfig))
        }
    }

    /**
     * 加载配置数据 + AI 消息
     *
     * @param reportPrivacyConsent 是否上报隐私协议同意信息
     */
    fun loadConfigAndAi(reportPrivacyConsent: Boolean = false) {
        // Config always loads; the AI trigger runs only when a token is already in the view model.
        loadConfigData(reportPrivacyConsent)
        if (getTokenData() != null) {
            triggerAiMessage()
        }
    }

    /**
     * 加载旧版用户数据（Lambda 风格封装）
     *
     * @param call 加载成功后的回调
     */
    fun loadOldDataWithCallback(call: (() -> Unit)?) {
        // Without a token nothing is requested and call is never invoked.
        if (getTokenData() == null) return

        // 获取 host 信息
        val envi = EnviManager.getCurrentEnvi()
        // The host object is built by reflection on first use, which needs a no-argument
        // constructor, and cached in EnviManager.hostCache under the class name so later lookups
        // reuse it.
        val host = EnviManager.hostCache[ChaosHost::class.java.name] ?: ChaosHost::class.createInstance().also {
            EnviManager.hostCache[ChaosHost::class.java.name] = it
        }
        // The environment value is joined to the detail path with no separator, so its own form
        // decides the final URL.
        val enviValue = host.getEnviValue(envi.name)

        // 异步请求
        viewModel.request(
            { apiService.getMeDetail("${enviValue}snare/api/fenvotra/user/detail") },
            { userInfo -> onOldDataLoadedWithCallback(call, userInfo) },
            showLoading = false, showError = false
        )
    }

    /**
     * 旧版用户数据加载成功回调
     */
    private fun onOldDataLoadedWithCallback(call: (() -> Unit)?, userInfo: UserInfo?) {
        userInfo?.let { saveUserInfo(it) }
        // Runs after any successful request, even when the result is null, so the callback does
        // not mean user info was saved.
        call?.invoke()
    }

    /**
     * 加载旧版用户数据，成功后加载 access 配置
     */
    fun loadOldData() {
        // Same token guard and host lookup as loadOldDataWithCallback; only the follow-up after
        // the response differs.
        if (getTokenData() == null) return

        // 获取 host 信息
        val envi = EnviManager.getCurrentEnvi()
        val host = EnviManager.hostCache[ChaosHost::class.java.name] ?: ChaosHost::class.createInstance().also {
            EnviManager.hostCache[ChaosHost::class.java.name] = it
        }
        val enviValue = host.getEnviValue(envi.name)

        // 异步请求
        viewModel.request(
            { apiService.getMeDetail("${enviValue}snare/api/fenvotra/user/detail") },
            { userInfo -> onOldDataLoaded(userInfo) },
            showLoading = false, showError = false
        )
    }

    /**
     * 旧版用户数据加载成功回调
     */
    private fun onOldDataLoaded(userInfo: UserInfo?) {
        userInfo?.let { saveUserInfo(it) }
        // the project's module config (CONFIG:INVOICE ...), as the older main screen loaded it with the access data
        ConfigDataManager.getInstance().refreshConfig(App.getInstance().rxManager, true, null)
        // The access config is requested only after the legacy detail has arrived, so a failed
        // detail request also skips it.
        loadAccessConfig()
    }

    /**
     * 清理所有用户相关数据缓存并置空 ViewModel
     *
     * @param context 用于跳转登录页的 Activity（可为 null，使用应用前台 Activity）
     * @param isLogout 是否跳转登录页，默认 true
     */
    fun clearUserData(context: Activity?, isLogout: Boolean = true) {
        // 清除用户数据
        viewModel.tokenLiveData.postValue(null)
        // Each observable field is cleared next to its storage key; postValue defers the change to
        // the main thread, while street and config go through setValueSafely.
        VkSPUtils.getUserInstance().remove("user_token")
        // 清除用户信息
        viewModel.userLiveData.postValue(null)
        VkSPUtils.getUserInstance().remove("user_data")
        // The legacy token and user info keys are removed too, so the next loadUserDataOld fetches
        // both from the network again.
        VkSPUtils.getUserInstance().remove("login_user_token")
        VkSPUtils.getUserInstance().remove("login_user_info")
        // 清除项目住宅信息
        LogUtils.dTag("AppViewModel", "removeUserData streetData ")
        viewModel.streetLiveData.setValueSafely(null)
        // 清除页面配置信息
        VkSPUtils.getUserInstance().remove("access_config")
        ConfigModule.accessConfigLiveData.postValue(null)
        // 清除配置信息
        viewModel.configLiveData.setValueSafely(null)

        // 清除隐私条款上报信息
        PrivacyConsentHelper.clearConsentedVersion()

        // 清除 Http Token
        HttpManager.getInstance().clearCookies()

        // 清理用户信息
        ZZEContext.getInstance().logout()
        LoginUserIdUtil.clearUserId()

        // With isLogout false only data is wiped and the current screen stays.
        if (isLogout) {
            // 跳转登录页
            val intentActivity = context ?: (BaseAppManager.getInstance().getCurrentActivity())
            val intent = Intent(intentActivity, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, and finishAffinity
            // closes the remaining activities of the launching one, so back cannot return to
            // signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intentActivity.startActivity(intent)
            intentActivity.finishAffinity()
        }
    }

    // ===== 用户（登录/登出/用户信息） =====

    /**
     * 加载用户信息
     *
     * @param success 成功回调
     */
    fun loadUserInfo(success: (() -> Unit)? = null) {
        // On success the user is saved and success runs; on failure only the observable user is
        // nulled, the cached JSON is kept and success is not called.
        viewModel.launchRequest(
            { apiService.getUserInfo() },
            { data -> onUserInfoLoaded(success, data) },
            { e -> onUserInfoError(e) },
            false, true
        )
    }

    /**
     * 用户信息加载成功回调
     */
    private fun onUserInfoLoaded(success: (() -> Unit)?, data: UserData) {
        saveUserData(data)
        success?.invoke()
    }

    /**
     * 用户信息加载失败回调
     */
    private fun onUserInfoError(e: AppException) {
        viewModel.userLiveData.postValue(null)
    }

    /**
     * 登出
     */
    fun logout(context: Activity) {
        // A token-login session ends locally with no server call; otherwise local data is cleared
        // only after the server accepts the logout, so a failed request leaves the user signed in.
        if (TokenLoginUtil.isLoggedIn()) {
            TokenLoginUtil.clearToken()
            clearUserData(context)
            return
        }
        viewModel.request(
            { apiService.logout() },
            { onLogoutSuccess(context) }
        )
    }

    /**
     * 登出成功回调
     */
    private fun onLogoutSuccess(context: Activity) {
        clearUserData(context)
    }

    // ===== 用户刷新 =====

    /**
     * 判断 token 是否即将过期（剩余不足 24 小时）
     */
    fun isTokenExpiringSoon(): Boolean {
        // Needs a token with a refresh token and a positive expiry, compared in seconds. Example:
        // expires = now + 3600 gives 3600 < 86400, true; expires = now + 90000 gives false.
        val tokenData = viewModel.tokenLiveData.getValue() ?: return false
        if (StrUtil.isEmpty(tokenData.refreshToken)) return false
        val expires = tokenData.expires
        if (expires <= 0) return false
        val currentTime = System.currentTimeMillis() / 1000
        return (expires - currentTime) < (24 * 60 * 60)
    }

    // ===== 旧版 token =====

    /**
     * 检查旧版 token 是否有效（剩余 48 小时以上）
     */
    private fun isOldTokenValid(oldToken: UserToken?): Boolean {
        oldToken ?: return false
        val currentTime = System.currentTimeMillis() / 1000
        val expires = oldToken.expires
        // Valid means at least 172800 seconds left. Example: expires = now + 172800 is valid, now
        // + 172799 is not, and 0 or a past time is invalid.
        return expires > 0 && (expires - currentTime) >= 2 * 24 * 60 * 60L
    }

    /**
     * 加载用户数据（suspend 风格）
     *
     * 通过 ChaosHost 获取 hostUrl。
     */
    suspend fun loadUserDataOld(): UserDataOld {
        // Order is legacy token first, then user info; the token is fetched only when missing or
        // near expiry, the info only when not cached. Network errors propagate to the caller.
        var oldToken: UserToken? = getOldUserToken()

        val envi = EnviManager.getCurrentEnvi()
        val host = EnviManager.hostCache[ChaosHost::class.java.name] ?: ChaosHost::class.createInstance().also {
            EnviManager.hostCache[ChaosHost::class.java.name] = it
        }
        val enviValue = host.getEnviValue(envi.name)

        if (oldToken == null || !isOldTokenValid(oldToken)) {
            LogUtils.dTag(
                "AppViewModel",
                "getUserOld tokenData=" + (viewModel.tokenLiveData.getValue() != null) + " "
            )
            val tokenData = viewModel.tokenLiveData.getValue()
            val uid = tokenData?.accessToken

            /**
             * 获取旧版 token
             */
            val result = apiService.getOldToken()
            // A null result keeps oldToken null and saves nothing, so the returned UserDataOld
            // then carries a null token.
            val token = result.result
            oldToken = token
            token?.let { saveOldUserToken(it) }
        }
        // 获取用户信息并存储
        var userInfo = getLoginUserInfo()
        // Cached info is read from the per-user store under login_user_info while saving goes
        // through ZZEContext; the network is hit only when nothing is cached.
        if (userInfo == null) {
            val infoResult = apiService.getMeDetail("${enviValue}snare/api/fenvotra/user/detail")
            userInfo = infoResult.result
            userInfo?.let { saveUserInfo(it) }
        }
        return UserDataOld(userInfo, oldToken)
    }

    /**
     * 加载旧版用户数据（Callback 风格封装）
     */
    fun requestUserDataOld(listener: OnUserOldDataLoadListener?) {
        viewModel.viewModelScope.launch {
            // runCatching turns any error thrown by either request into onLoadFailed; at most one
            // of the two listener methods runs, inside the view model's scope.
            val result = runCatching { loadUserDataOld() }
            if (result.isSuccess) listener?.onLoaded(result.getOrThrow())
            if (result.isFailure) listener?.onLoadFailed()
        }
    }

    private fun createViewModel(): AppViewModel {
        return App.getInstance().getAppViewModel()
    }

    // ===== 应用版本 =====

    /**
     * 获取安装版本
     */
    fun getInstallVersion(): String {
        // The first call stores the current version name, and later calls return that stored value
        // even after an upgrade, as long as the entry is not removed.
        var install = VkSPUtils.getAppInstance().getString("install_version")
        if (install == null || install.isEmpty()) {
            install = com.blankj.utilcode.util.AppUtils.getAppVersionName()
            VkSPUtils.getAppInstance().put("install_version", install)
        }
        return install
    }

    // get or set application 配置信息
    private var cachedAppInfo: AppInfoData? = null
    var appInfo: AppInfoData?
        get() {
            // While the cache is null each read goes back to the app store, so a missing or
            // unparsable entry is re-read on every access.
            if (cachedAppInfo == null) {
                val json = VkSPUtils.getAppInstance().getString("app_info")
                cachedAppInfo = GsonUtils.fromJson(json, AppInfoData::class.java)
            }
            return cachedAppInfo
        }
        set(appInfo) {
            // Setting updates memory and the app store together; logout does not clear either.
            cachedAppInfo = appInfo
            VkSPUtils.getAppInstance().put("app_info", GsonUtils.toJson(appInfo))
        }

    /**
     * 获取广告配置信息
     */
    fun getAdConfig(): AdConfigData? {
        val adConfigJson = VkSPUtils.getAppInstance().getString("ad_config")
        return if (adConfigJson == null || adConfigJson.isEmpty()) {
            null
        } else GsonUtils.fromJson(adConfigJson, AdConfigData::class.java)
    }

    // ===== Token 管理 =====

    /**
     * 保存 token
     */
    fun saveToken(tokenData: TokenData) {
        // Records the user id, persists the token JSON and publishes it with setValue, so
        // getTokenData sees it once this returns.
        LoginUserIdUtil.setUserId(tokenData.userID)
        VkSPUtils.getUserInstance().put("user_token", GsonUtils.toJson(tokenData))
        viewModel.tokenLiveData.setValue(tokenData)
    }

    /**
     * 获取保存的 token
     */
    fun getUserToken(): TokenData? {
        val tokenJson = VkSPUtils.getUserInstance().getString("user_token")
        return if (tokenJson == null || tokenJson.isEmpty()) {
            null
        } else GsonUtils.fromJson(tokenJson, TokenData::class.java)
    }

    /**
     * 获取当前 tokenData
     */
    fun getTokenData(): TokenData? {
        // Reads the in-memory value only; after a fresh start it is null until loadCachedData or
        // saveToken has run.
        return viewModel.tokenLiveData.value
    }

    // ===== 用户创建/更新 =====

    /**
     * 创建/更新 user
     */
    fun saveUserData(data: UserData) {
        VkSPUtils.getUserInstance().put("user_data", GsonUtils.toJson(data))
        // Unlike saveToken, publishes with postValue, so the observable user may still hold the
        // old value right after this returns.
        viewModel.userLiveData.postValue(data)
    }

    /**
     * 获取用户信息
     */
    fun getUserData(): UserData? {
        val user = VkSPUtils.getUserInstance().getString("user_data")
        return if (user == null || user.isEmpty()) {
            null
        } else GsonUtils.fromJson(user, UserData::class.java)
    }

    /**
     * 保存用户信息（旧版 UserInfo）
     */
    fun saveUserInfo(user: UserInfo?) {
        // Only hands the legacy info to ZZEContext; nothing is written to this store's preferences
        // here.
        ZZEContext.getInstance().setUserInfo(user)
    }

    /**
     * 获取 application 保存登录用户信息
     */
    fun getLoginUserInfo(): UserInfo? {
        val userInfoJson = VkSPUtils.getUserInstance().getString("login_user_info")
        return if (userInfoJson == null || userInfoJson.isEmpty()) {
            null
        } else GsonUtils.fromJson(userInfoJson, UserInfo::class.java)
    }

    /**
     * 保存旧版用户 token
     */
    fun saveOldUserToken(user: UserToken?) {
        ZZEContext.getInstance().setToken(user)
    }

    /**
     * 获取 application 保存旧版 token
     */
    fun getOldUserToken(): UserToken? {
        val userJson = VkSPUtils.getUserInstance().getString("login_user_token")
        return if (userJson == null || userJson.isEmpty()) {
            null
        } else GsonUtils.fromJson(userJson, UserToken::class.java)
    }

    /**
     * 清除旧版用户 token
     */
    fun clearOldUserToken() {
        VkSPUtils.getUserInstance().remove("login_user_token")
    }

    // ===== 用户状态查询 =====

    /**
     * 是否是活跃会员
     */
    fun isActiveMember(): Boolean {
        // False when no user is loaded.
        val userData = viewModel.userLiveData.value
        return userData != null && userData.isActiveMember()
    }

    // ===== AI 消息 =====

    /**
     * 触发 AI 消息
     */
    fun triggerAiMessage() {
        viewModel.request(
            { apiService.triggerAIMessage() },
            // The trigger answers with no result: the parameter is nullable, or Kotlin's null check
            // on it throws on the main thread.
            { v: Void? -> onAiMessageTriggered(v) },
            showLoading = false, showError = false
        )
    }

    /**
     * AI 消息触发成功回调
     */
    private fun onAiMessageTriggered(v: Void?) {
        LogUtils.i("triggerAIMessage ")
    }

    // ===== 推送信息 =====

    /**
     * 上报系统的推送授权状态和 token 信息
     */
    fun uploadPushInfo(application: Application) {
        // Nothing is reported without a token, because user_id comes from it.
        val tokenData = getTokenData()
        if (tokenData == null) return
        val userId = tokenData.userID
        val params = HashMap<String, Any?>()
        params["device_token"] = AppUtils.getDeviceToken(application)
        params["user_id"] = userId
        params["model"] = Build.MODEL
        params["os_type"] = 1
        params["os_version"] = Build.VERSION.RELEASE
        params["app_type"] = 0
        params["app_version"] = AppUtils.getVersionName(application)
        val pushId = Pusher.getToken(application)
        var pushType = Pusher.getPlatformId()
        // A missing platform id is sent as 0.
        if (pushType == null) pushType = 0
        Logger.log("init pushType: $pushType pushId:$pushId")
        params["push_type"] = pushType
        params["push_id"] = pushId
        val isSysNotification = NotificationUtils.isNotificationEnabled(application)
        // Notification permission goes out as 1 or 0 rather than a boolean.
        params["system_enable"] = ifElse(isSysNotification, 1, 0)
        viewModel.request(
            { apiService.reportInfoNew(params) },
            { v -> onPushReported(v) },
            showLoading = false, showError = false
        )
    }

    /**
     * 推送上报成功回调
     */
    private fun onPushReported(v: Void?) {}

    // ===== 引导选街道 =====

    /** 获取保存的住宅（未保存时为 null） */
    fun getUserStreet(): StreetData? {
        val streetStr = VkSPUtils.getUserInstance().getString("user_street")
        // An empty stored string means no street has been saved.
        return if (streetStr!!.isEmpty()) {
            null
        } else GsonUtils.fromJson(streetStr, StreetData::class.java)
    }

    /**
     * 保存用户住宅信息
     */
    fun saveStreet(data: StreetData) {
        VkSPUtils.getUserInstance().put("user_street", GsonUtils.toJson(data))
        // Persisted first, then published, so the cache and the observable field hold the same
        // street.
        viewModel.streetLiveData.setValueSafely(data)
    }

    /**
     * 加载用户所在住宅信息
     */
    fun loadCurrentStreet() {
        // On success a non-null street is saved and a null one changes nothing; on failure the
        // placeholder street is published instead.
        viewModel.launchRequest(
            { apiService.getCurrentStreet() },
            { data -> onCurrentStreetLoaded(data) },
            { e -> onCurrentStreetError(e) },
            false, false
        )
    }

    /**
     * 当前住宅信息加载成功回调
     */
    private fun onCurrentStreetLoaded(data: StreetData?) {
        data?.let { saveStreet(it) }
    }

    /**
     * 当前住宅信息加载失败回调
     */
    private fun onCurrentStreetError(e: AppException) {
        LogUtils.dTag("AppViewModel", "upgradeValue null ")
        // Publishes the placeholder without persisting it, so checkStreetThen opens the picker
        // while any street saved in prefs stays.
        viewModel.streetLiveData.setValueSafely(defaultStreet)
    }

    /**
     * 检查住宅数据，默认未选择时跳住宅选择器，其余情况执行回调
     */
    fun checkStreetThen(block: () -> Unit) {
        // Compared with ==, so the picker opens when the current street equals the placeholder
        // under StreetData's equals; any other value, null included, runs block straight away.
        if (viewModel.streetLiveData.getValue() == defaultStreet) {
            val activity = BaseAppManager.getInstance().getCurrentActivity()
            // 未选则进住宅选择页
            val envi = EnviManager.getCurrentEnvi()
            val host =
                EnviManager.hostCache[IHost::class.java.name] ?: IHost::class.createInstance().also {
                    EnviManager.hostCache[IHost::class.java.name] = it
                }
            val enviValue = host.getEnviValue(envi.name)
            // The route is the environment value followed by the picker path; block is not run on
            // this branch.
            RouteManager.routeTo(activity, enviValue.toString() + "pequod/streetPicker")
        } else {
            block()
        }
    }

    /**
     * 创建默认住宅数据
     */
    private fun createDefaultStreet(): StreetData {
        // Built once through the lazy defaultStreet, which checkStreetThen and checkProjectStreet
        // compare against.
        return StreetData(
            "420103000000", "武汉", "420103009000", "请选择街道", true
        )
    }

    // ===== 广告事件打点 =====

    private fun generateUuid(): String {
        // Called once via the lazy impressionId, so every campaign event in one process shares the
        // same id.
        return UUID.randomUUID().toString()
    }

    /**
     * 上报广告事件，eventType 默认为曝光
     */
    fun reportAdEvent(adData: AdData, adType: AdType, eventType: AdEventType = AdEventType.IMPRESSION) {
        // A null ad id sends a null campaign_id.
        reportCampaignEvent(adData.id?.toLong(), adType, eventType)
    }

    /**
     * 上报广告事件（不含活动 id 与曝光实例 id）
     */
    fun reportAdEventBasic(adType: AdType, eventType: AdEventType) {
        // city_id and street_id come from the current observable street, which may be the
        // placeholder or null.
        val eventParams = mapOf<String, Any?>(
            "slot_id" to adType.type,
            "event_type" to eventType.type,
            "event_time" to TimeUtils.getNowMills(),
            "device_id" to CommonUtil.getDeviceId(),
            "city_id" to viewModel.streetLiveData.value?.cityCode,
            "street_id" to viewModel.streetLiveData.value?.streetCode,
            "project_id" to ZZEContext.getInstance().getProjectCode(),
            "source" to "Android",
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
        )

        AdSlsManager.onEvent(eventParams)
    }

    /**
     * 上报广告事件（campaignId 由调用者决定来源）
     */
    fun reportCampaignEvent(campaignId: Long?, adType: AdType, eventType: AdEventType) {
        // Same fields as reportAdEventBasic plus campaign_id and impression_instance_id, the
        // latter constant for the process.
        val eventParams = mapOf<String, Any?>(
            "slot_id" to adType.type,
            "campaign_id" to campaignId,
            "impression_instance_id" to impressionId,
            "event_type" to eventType.type,
            "event_time" to TimeUtils.getNowMills(),
            "device_id" to CommonUtil.getDeviceId(),
            "city_id" to viewModel.streetLiveData.value?.cityCode,
            "street_id" to viewModel.streetLiveData.value?.streetCode,
            "project_id" to ZZEContext.getInstance().getProjectCode(),
            "source" to "Android",
            "app_version" to com.blankj.utilcode.util.AppUtils.getAppVersionName(),
        )

        AdSlsManager.onEvent(eventParams)
    }

    // ===== 开屏广告 =====

    /**
     * 加载开屏广告
     *
     * @param success   广告数据加载成功回调
     * @param fail      广告加载失败或无数据时回调（已含缓存降级失败）
     */
    fun loadSplashAd(
        success: ((AdData) -> Unit)? = null,
        fail: (() -> Unit)? = null
    ) {
        // The request event is logged before the call, and a response event only when the server
        // returns at least one ad.
        reportAdEventBasic(AdType.SPLASH, AdEventType.REQUEST)
        viewModel.launchRequest(
            { apiService.getAds(AdType.SPLASH.type) },
            { data -> onSplashAdLoaded(fail, success, data) },
            { e -> onSplashAdError(fail, success, e) },
            false, false
        )
    }

    /**
     * 开屏广告加载成功回调
     */
    private fun onSplashAdLoaded(
        fail: (() -> Unit)?,
        success: ((AdData) -> Unit)?,
        data: AdListData,
    ) {
        val ads = data.data
        // Example paths: server returns ads, the first is shown and cached; server returns none
        // and a cache exists, the cached ad is shown once and deleted; server returns none and no
        // cache, fail runs.
        if (ads == null || ads.isEmpty()) {
            val adStr = VkSPUtils.getAppInstance().getString("splash_ad")
            if (adStr == null || adStr.isEmpty()) {
                fail?.invoke()
                return
            }
            val adData = GsonUtils.fromJson(adStr, AdData::class.java)
            success?.invoke(adData)
            VkSPUtils.getAppInstance().remove("splash_ad")
            return
        }
        val ad = ads[0]
        ad.let {
            success?.invoke(it)
            // Caching after success means the next empty or failed load can still show this ad.
            VkSPUtils.getAppInstance().put("splash_ad", GsonUtils.toJson(it))
            // 日志上报：广告请求返回 response
            reportAdEventBasic(AdType.SPLASH, AdEventType.RESPONSE)
        }
    }

    /**
     * 开屏广告加载失败回调
     */
    private fun onSplashAdError(
        fail: (() -> Unit)?,
        success: ((AdData) -> Unit)?,
        e: AppException,
    ) {
        val adStr = VkSPUtils.getAppInstance().getString("splash_ad")
        if (adStr == null || adStr.isEmpty()) {
            fail?.invoke()
            return
        }
        // On a failed request the cached ad is shown only when a token is present, and unlike the
        // empty-response path it is kept for later.
        if (getTokenData() != null) {
            val adData = GsonUtils.fromJson(adStr, AdData::class.java)
            success?.invoke(adData)
        } else {
            fail?.invoke()
        }
    }

    // ===== 项目街道校验 =====

    /**
     * 加载项目所在的街道信息
     *
     * @param projectCode   项目编号
     */
    fun checkProjectStreet(projectCode: String) {
        val street = viewModel.streetLiveData.value
        // Queries only when the current street is the placeholder, so a street already chosen is
        // never overwritten by the project's.
        if (street == defaultStreet) {
            viewModel.request(
                { apiService.queryStreetByCode(projectCode) },
                { data -> onProjectTownLoaded(data) },
                showLoading = false, showError = false
            )
        }
    }

    /**
     * 项目街道信息加载成功回调
     */
    private fun onProjectTownLoaded(data: TownData?) {
        // The town is converted with translate and saved like any other street, persisting it and
        // replacing the placeholder.
        data?.let { saveStreet(it.translate()) }
    }
}
