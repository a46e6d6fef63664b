/*
 * Hosts the app's main navigation screen and keeps the signed-in user's state, push registration
 * and house selection in step with it. On creation it reads the route, url, tab and
 * checkPermission extras and, if config is not loaded yet, copies the user's session into
 * UserContext. It then attaches observers and routes to the requested destination; onNewIntent
 * repeats the routing for later intents. The observers on the house, user info and merged
 * push/user data trigger dictionary refreshes, device and push uploads, and location-based house
 * selection that falls back to a house-choice web page. All requests share mRxManager, which
 * onDestroy clears.
 */
package com.aldemex.activity.module.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.findNavController

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.runWhenReady
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.newPopup.PopupManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.BroadcastUtil
import com.aldemex.activity.common.utils.ClipboardHelper
import com.aldemex.activity.common.utils.ShortcutHelper
import com.aldemex.activity.model.liveEvent.AfterLogin
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.common.VersionCheckIntentService
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.main.service.ModuleTabManager
import com.aldemex.activity.module.newHome.die.AddressItem
import com.aldemex.activity.module.newHome.die.HistoryModule
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.login.NewLoginActivity
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.activity.module.user.UserModel
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.FontCompatUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.notify.NotificationUtils

import java.util.HashMap
import java.util.LinkedHashMap

class NewMainActivity : AppCompatActivity() {

    /**
     * route, url, tab and checkPermission hold the latest navigation request taken from intent
     * extras; gotoRoute reads them all.
     */
    private var route: String? = null
    private var url: String? = null
    private var tab: Int? = null
    /**
     * Starts true, and initViewsAndEvents keeps true when the extra or the intent is missing.
     */
    private var checkPermission = true
    /**
     * Checked first in onKeyDown: when it returns true the back key returns false without calling
     * super, so neither the double-press logic nor the default handling runs.
     */
    var backPressListener: InterceptorBackPressListener? = null
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 means the first
     * press always exceeds the 2000 ms window and only shows the toast.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Lets the house observer treat its first emission differently from later ones.
     */
    private var firstHouseLoad: Boolean = true

    /**
     * Taken from the pool on first use; every request in this activity is added to it, and
     * onDestroy clears it.
     */
    private val mRxManager: RxManager by lazy {
        RxManagerPool.getInstance().obtainManager()
    }


    /**
     * Registered in onResume and unregistered in onPause, so connectivity changes are only
     * forwarded while the activity is resumed.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                broadcastConnectivity()
            }
        }
    }

    private fun broadcastConnectivity() {
        BroadcastUtil.sendNetworkChange(this)
    }

    /**
     * Uses the app's cached location when there is one. Otherwise it asks for fine and coarse
     * location and starts a LocationUtil. A refused permission, a null location or a location
     * failure each open the house-choice page, while a real location goes to
     * queryAddressByLocation.
     */
    private fun queryNearAddress() {
        val lastLocation = App.getInstance().locationResult
        if (lastLocation != null) {
            queryAddressByLocation(lastLocation)
        } else {
            val util = LocationUtil()
            com.aldemex.activity.common.utils.AppUtils.checkPermissions(
                this,
                object : PermissionAction.ApplyPermissionResultListener() {
                    override fun applyResult(hasPermission: Boolean, permissionName: String) {
                        if (hasPermission) {
                            util.start(object : VsCallback<LocationResult> {
                                override fun onSuccess(locationResult: LocationResult?) {
                                    LogUtils.d("location", GsonUtils.toJson(locationResult))
                                    locationResult?.let {
                                        queryAddressByLocation(it)
                                    } ?: run {
                                        openHouseHome()
                                    }
                                }

                                override fun onFail(e: Exception) {
                                    openHouseHome()
                                }
                            })
                        } else {
                            openHouseHome()
                        }
                    }

                    // The explain and settings callbacks only call super and log; only applyResult
                    // decides between locating and openHouseHome.
                    override fun onExplainCancel() {
                        super.onExplainCancel()
                    }

                    override fun onExplainSure() {
                        super.onExplainSure()
                        Logger.log("onExplainSure()", "权限状态")
                    }

                    override fun onSettingCancel(permissionName: String) {
                        super.onSettingCancel(permissionName)
                        Logger.log("onSettingCancel()", "权限状态")
                    }

                    override fun onSettingSure(permissionName: String) {
                        super.onSettingSure(permissionName)
                        Logger.log("onSettingSure()", "权限状态")
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    }

    /**
     * Posting to the decor view defers the clipboard read to a later main-thread message, after
     * onResume has returned.
     */
    private fun postClipboardCheck() {
        window?.decorView?.post {
            handleClipboard(this)

        }
    }

    private fun registerConnectivityReceiver() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(
            connectivityReceiver,
            intentFilter
        )
    }

    /**
     * Runs only when ZZEContext has user info. The token is fetched here just for logging, and
     * uploadPush checks the user again itself.
     */
    private fun initPush() {
        if (ZZEContext.getInstance().userInfo != null) {
            val id = Pusher.getToken(App.getInstance())
            Logger.debug("pushId:$id")
            uploadPush(App.getInstance())
        }
    }

    /**
     * Acts only while ConfigModule has no home data. It pushes ZZEContext's token, user info and
     * main house into UserContext's live data, then refreshes config with false.
     * initViewsAndEvents calls it before initWithContext.
     */
    private fun syncLoginState() {
        if (ConfigModule.homeDataLiveData.value == null) {
            val token = ZZEContext.getInstance().token
            val userInfo = ZZEContext.getInstance().userInfo
            val house = ZZEContext.getInstance().mainHouse


            UserContext.userTokenLiveData.setData(token)
            UserContext.userInfoLiveData.setData(userInfo)
            UserContext.userHouseLiveData.setData(house)

            ConfigModule.refreshConfig(false)
        }
    }

    fun setInterceptorBackPressListener(listener: InterceptorBackPressListener?) {
        backPressListener = listener
    }

    /**
     * On API 26 and above the service is started as a foreground service, which obliges it to call
     * startForeground shortly after it starts.
     */
    private fun startVersionCheck() {
        val intent = Intent(this, VersionCheckIntentService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Paired with the registration in onResume; unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the resume/pause calls must stay balanced.
     */
    private fun unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver)
        }
    }

    /**
     * The subscriber turns off its toast and error-handling hooks, and both result callbacks are
     * empty, so the outcome of the upload is never acted on.
     */
    private fun uploadDevice() {
        val onewoGate = HttpManager.getInstance()
            .getApi(OnewoGateService::class.java)
        mRxManager.add(
            onewoGate.uploadDeviceIdByToken(),
            object : RxSubscriber<HttpResultNew<Any>>() {
                override fun isShowToast(): Boolean {
                    return false
                }

                override fun isHandleError(t: Throwable): Boolean {
                    return false
                }

                override fun onSuccess(result: HttpResultNew<Any>) {

                }

                override fun onFail(t: Throwable) {

                }
            })
    }

    private fun requestUploadDevice() {

        uploadDevice()
    }


    /**
     * Builds the report map: device token, user id, device model, os_type 1, OS release, app
     * version, push platform, push id, and system_enable as 1 or 0 from the notification setting.
     * Success stores key_has_push_info_reported as true, and failure is ignored. It returns early
     * without a user.
     */
    private fun uploadPush(application: Application) {
        Logger.info("push upload ==== ")
        if (ZZEContext.getInstance() == null || ZZEContext.getInstance().userInfo == null) return
        val map = HashMap<String, Any?>()
        map["device_token"] = com.aldemex.activity.common.utils.AppUtils.getDeviceToken(application)
        map["user_id"] = ZZEContext.getInstance().userInfo.id
        map["model"] = Build.MODEL
        map["os_type"] = 1
        map["os_version"] = Build.VERSION.RELEASE
        map["app_version"] = com.aldemex.activity.common.utils.AppUtils.getVersionName(application)
        val id = Pusher.getToken(application)
        val pushType: Int
        // A null platform id is reported as push_type 0.
        pushType = if (Pusher.getPlatformId() != null) Pusher.getPlatformId()!! else 0
        Logger.info("init pushType: " + pushType + " pushId:" + id)
        map["push_type"] = pushType
        map["push_id"] = id
        map["system_enable"] = NotificationUtils.isNotificationEnabled(this).ternary(1, 0)
        val newApi = HttpManager.getInstance()
            .getApi(NewApiService::class.java)

        mRxManager.add(
            newApi.reportInfo(map as Map<String, Any>),
            object : RxSubscriber<HttpResultNew<Void>>() {
                override fun isHandleError(t: Throwable): Boolean {
                    return false
                }

                override fun onSuccess(result: HttpResultNew<Void>) {
                    VkSPUtils.getInstance().putBoolean("key_has_push_info_reported", true)
                }

                override fun onFail(t: Throwable) {

                }
            })
    }

    /**
     * The base context is wrapped before attaching, and getResources also passes through
     * FontCompatUtil, so both the context and the resources get its font handling.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(FontCompatUtil.createNormalFontContext(newBase))
    }

    /**
     * runWhenReady(false) defers the body. Shortcuts are set up only on API 25 and above, where
     * ShortcutManager exists. The token observer ignores null tokens and calls loadData for each
     * non-null one. LiveData delivers its current value to a new observer, so an existing token
     * triggers loadData as soon as the observer is attached.
     */
    private fun initWithContext() {
        runWhenReady(false) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                ShortcutHelper.setupShortcuts(this)
            }
            observeMergedData()
            observeLiveData()
            UserContext.userTokenLiveData.observe(this) {
                LogUtils.d("ObserverChange", "userTokenLiveData")

                if (null == it) return@observe
                loadData()

            }
        }
    }

    /**
     * The common dictionary is always requested; user info, houses and access data are refreshed
     * only when logged in.
     */
    private fun loadData() {
        AppModel.getInstance().requestCommonDict(mRxManager, false, null)
        if (ZZEContext.getInstance().isLoggedIn) {
            UserModel.getInstance().refreshUserInfo(null, mRxManager, true)
            UserModel.getInstance().refreshHousesAsync(true)
            refreshAccessData()
        }
    }

    override fun getResources(): Resources? {
        return FontCompatUtil.resetFontScale(this, super.getResources())
    }

    /**
     * The intent parameter is only logged; routing uses the fields. When route is null or empty,
     * url (or "" when url is null) is written into route itself. For example, with route null and
     * a url extra set, the url is routed and also posted in SelectTab. The route field stays
     * overwritten afterwards.
     */
    private fun gotoRoute(intent: Intent? = null) {

        Logger.info("---route: url:" + url + "  " + intent?.getStringExtra("url"))
        Logger.info("---route route:" + route + "  " + intent?.getStringExtra("route"))

        if (route.isNullOrEmpty()) {
            route = url ?: ""
        }
        Logger.info("--- gotoRoute " + route)
        RouteManager.routeWithCheck(
            this,
            route ?: "", checkPermission
        )
        // Posts the same tab, route and checkPermission to SelectTab listeners after RouteManager
        // has handled the route.
        LiveEventBus.get(SelectTab::class.java).post(SelectTab(tab, route, checkPermission))
    }

    /**
     * Called once a main house has been set from the user's location.
     */
    private fun initZzeContext() {
        ZZEContext.getInstance().fetchUserAndOpenMain(this, null, null)
    }

    /**
     * Compares the current system notification state (1 enabled, 0 disabled) with the stored one.
     * Only on a change does it log the analytics event and store the new state. For example,
     * stored 1 and now disabled logs status "0" and stores 0.
     */
    private fun reportNotificationStatus() {
        val storedStatus = VkSPUtils.getInstance().getInt("notification_sys_status")
        val status = if (NotificationUtils.isNotificationEnabled(this)) 1 else 0
        if (storedStatus != status) {
            val params = mapOf("status" to "$status")
            UmengManager.logEventNameWithParams(this, "165", params)
            VkSPUtils.getInstance().putIntAsync("notification_sys_status", status)
        }
    }

    /**
     * tab becomes 0 when the extra is missing and is null only when there is no intent.
     */
    private fun initViewsAndEvents(savedInstanceState: Bundle?) {
        route = intent?.getStringExtra("route")
        url = intent?.getStringExtra("url")
        tab = intent?.getIntExtra("tab", 0)
        checkPermission = intent?.getBooleanExtra("checkPermission", true) ?: true

        syncLoginState()

        initWithContext()

        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        RxPermissions(this).setLogging(false)
        if (savedInstanceState == null) {
            if (route.isNullOrEmpty()) {
                route = (intent.getStringExtra("route"))
            }
        }
        gotoRoute(intent)
        // An idle handler that returns false is removed after its first run, so the version check
        // and the delayed splash-ad request happen once, when the main looper first goes idle.
        Looper.getMainLooper().queue.addIdleHandler {
            startVersionCheck()

            AppUtils.runDelayed({
                AppModel.getInstance().requestSplashAd(this@NewMainActivity.mRxManager, true)
            }, ConstantValue.getDelayMillis())

            false
        }
        // The flag is reset before RewardHelper.startApp runs, so each time it is set it triggers
        // one call.
        if (VkSPUtils.getInstance().getBooleanWithDefault("code_start_flag", false)) {
            VkSPUtils.getInstance().putBoolean("code_start_flag", false)
            RewardHelper.startApp(mRxManager)
        }
        ModuleTabManager.loadCachedMenus()
    }

    /**
     * The page URL is the H5 base URL plus a fixed house-choice path with the nav bar hidden.
     */
    fun openHouseHome() {
        WebViewActivity.startAct(this, HttpApiConfig.getH5BaseUrl() + "address/uni-choose-houseHome?hideNavBar=true")
    }

    /**
     * The near-address lookup sends lat and lng. Null data throws, and so does a missing
     * projectCode where it is needed; both end in onFail, which opens the house-choice page. An
     * item without a houseCode follows its project (followType 1) and then sets a virtual main
     * house by projectCode. An item with one sets a common main house by houseCode. Success
     * reloads the user through initZzeContext.
     */
    private fun queryAddressByLocation(result: LocationResult) {
        val onewoGate = HttpManager.getInstance()
            .getApi(OnewoGateService::class.java)
        val api = HttpManager.getInstance().getApi(UserApiService::class.java)
        val common = HttpManager.getInstance().getApi(CommonApiService::class.java)
        val params = LinkedHashMap<String, Any>()
        params["lat"] = result.latitude
        params["lng"] = result.longitude
        mRxManager.add(
            onewoGate.queryNearAddress(params)
                .flatMap { httpResult: HttpResultNew<*> ->
                    val item = httpResult.data as AddressItem?
                        ?: throw Exception("cannot query Address")
                    if (TextUtils.isEmpty(item.houseCode)) {
                        val followParams = LinkedHashMap<String, Any>()
                        followParams.put("projectCode", item.projectCode!!)
                        followParams.put("followType", 1)
                        common.followProject(followParams)
                            .flatMap { source: HttpResultNew<*> ->
                                val params = LinkedHashMap<String, Any>()
                                params.put("projectCode", item.projectCode!!)
                                api.setVirtualMainHouse(params)
                            }
                    } else {
                        val params = LinkedHashMap<String, Any>()
                        params.put("houseCode", item.houseCode!!)
                        api.setCommonMainHouse(params)
                    }
                },
            object : RxSubscriber<HttpResultNew<*>>() {

                override fun onSuccess(result: HttpResultNew<*>) {
                    initZzeContext()
                }

                override fun onFail(t: Throwable) {
                    openHouseHome()
                }
            })
    }


    /**
     * On its first emission the house observer requests the common dictionary with true and resets
     * access data. Later emissions refresh config with true and reset access data. The AfterLogin
     * event logs an analytics event and calls RewardHelper.startApp.
     */
    private fun observeLiveData() {
        UserContext.userHouseLiveData.observe(this) {
            LogUtils.d(
                "ObserverChange",
                "NewMainActivity mainHouseData observer"
            )
            if (firstHouseLoad) {
                AppModel.getInstance().requestCommonDict(mRxManager, true, null)
                refreshAccessData()
                firstHouseLoad = false
            } else {
                ConfigModule.refreshConfig(true)
                refreshAccessData()
            }

        }

        UserContext.userInfoLiveData.observe(this) {
            LogUtils.d(
                "ObserverChange",
                "NewMainActivity userInfoLiveData observer  data = " + GsonUtils.toJson(
                    it
                )
            )

            // A null user is skipped; a user whose mainHouse is null or has an empty code starts
            // the nearby-address lookup.
            if (it != null && it.mainHouse?.code.isNullOrEmpty()) {
                queryNearAddress()
            }


        }


        LiveEventBus.get(AfterLogin::class.java)
            .observe(this) {
                LogUtils.d("ObserverChange", "NewMainActivity AfterLogin Event")
                UmengManager.logEventByName(this, "71")
                RewardHelper.startApp(mRxManager)
            }
    }

    /**
     * The theme and transition are set before super.onCreate. The layout is set before
     * initViewsAndEvents, which routes into it, and onKeyDown looks up R.id.fragment in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AldemexAppThemeCommon)
        overridePendingTransition(R.anim.fade_in, R.anim.frozen)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_host_fragment)
        initViewsAndEvents(savedInstanceState)
    }

    /**
     * Marks HistoryModule for refresh and clears the shared RxManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        HistoryModule.setNeedRefresh(true)
        mRxManager.clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressListener?.shouldIntercept() == true) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentDestination = findNavController(R.id.fragment)
            // A back stack of size 2 is treated as being at the start destination, where a double
            // press sends the task home instead of popping.
            if (currentDestination.currentBackStack.value.size == 2) {
                val currentTime = System.currentTimeMillis()
                // Example: with last press 0, a press at 10000 shows the toast and stores 10000. A
                // press at 11500 is 1500 ms later, within 2000, so it launches the home screen
                // without finishing this activity.
                if (currentTime - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                    lastBackPressTime = currentTime
                } else {
                    val home = Intent(Intent.ACTION_MAIN);
                    home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    home.addCategory(Intent.CATEGORY_HOME);
                    startActivity(home)
                }
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    interface InterceptorBackPressListener {
        fun shouldIntercept(): Boolean
    }

    /**
     * The mediator emits a new Any for each change of either source, so the observer runs on every
     * emission even when the values are equal. The device upload needs a token, and push init
     * needs a push refresh token value.
     */
    private fun observeMergedData() {
        val liveData = MediatorLiveData<Any>()
        liveData.addMultipleSource(
                UserContext.pushRefreshTokenLiveData,
                UserContext.userInfoLiveData
        ) {
            Any()
        }
        liveData.observe(this) {
            LogUtils.d("ObserverChange", "NewMainActivity mergeLiveData observer ")

            if (null != ZZEContext.getInstance().token) {
                requestUploadDevice()
            }

            if (UserContext.pushRefreshTokenLiveData.getValue() != null) {

                initPush()
            }
        }
    }

    /**
     * setIntent makes getIntent return the newest intent. The "url" and "route" flags route
     * immediately and return, and "restart" finishes and restarts through the scheme and returns.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("ObserverChange", "onNewIntent")
        super.setIntent(intent)
        when (intent.getStringExtra("flag") ?: "") {
            "url", "route" -> {
                LogUtils.i(
                    "onNewIntent ROUTE:" + intent.getStringExtra("route") + " " + intent.getStringExtra(
                        "url"
                    )
                )
                route = intent.getStringExtra("route")
                url = intent.getStringExtra("url")
                gotoRoute(intent)
                return
            }

            "quit" -> finish()
            "login" -> startActivity(Intent(this, NewLoginActivity::class.java))
            "restart" -> {
                finish()
                com.aldemex.activity.common.utils.AppUtils.restartAppViaScheme(this)
                return
            }
        }
        // Every other flag, including "quit" and "login", still handles tab/route extras
        if (intent.hasExtra("tab") || intent.hasExtra("route") || intent.hasExtra("url")) {
            // tab falls back to 0. url is replaced only when route is empty; otherwise the
            // previous url is kept, although gotoRoute then ignores it.
            tab = intent.getIntExtra("tab", 0)
            route = intent.getStringExtra("route")
            if (TextUtils.isEmpty(route)) {
                url = intent.getStringExtra("url")
            }
            gotoRoute(intent)
        }
    }

    /**
     * Undoes the registration from onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterConnectivityReceiver()
    }

    /**
     * Each resume re-registers the receiver, re-checks the notification state and schedules a
     * clipboard check.
     */
    override fun onResume() {
        super.onResume()
        registerConnectivityReceiver()
        reportNotificationStatus()
        postClipboardCheck()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Dropping the saved fragment state means the navigation host rebuilds its fragments from
        // scratch after process death instead of restoring them; this must run after super, which
        // writes that state into the saved-state registry's bundle.
        super.onSaveInstanceState(outState)
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.remove("android:support:fragments")
    }

    /**
     * Access data is released, not reloaded, here.
     */
    private fun refreshAccessData() {
        AccessDataManager.getInstance().release()
    }

    companion object {
        /**
         * The clipboard is cleared after its text is handed to PopupManager, so the same text is
         * not processed again on the next resume.
         */
        private fun handleClipboard(activity: NewMainActivity) {
            val clipText = ClipboardHelper.getClipboardText(activity)
            PopupManager.prepareData(activity, clipText)
            ClipboardHelper.clearClipboard(activity)
        }
    }
}
