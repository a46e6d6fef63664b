/*
 * Exposes native features to a web page through a JavaScript bridge: registerHandlers gives one
 * handler per BridgeHandlerEnum entry to the supplied BridgeHandlerCallback, keyed by the entry's
 * value string. Synchronous handlers fill a WebViewResult with code 0 on success or -1 on failure
 * and reply from a finally block, so the page gets an answer even when an exception is thrown. The
 * location handler replies later: it requests location permissions through the fragment, runs
 * LocationUtil, then asks apiService to turn the coordinates into an address, and its failure
 * branches reply through locationFailCallback with code -1 and a message. Session state such as
 * the token and the selected street is read from and written to UserStore.
 */
package com.aldemex.activity.module.common.jsbridge

import android.Manifest

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.App
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.jsbridge.BridgeHandler
import com.aldemex.activity.common.jsbridge.CallBackFunction
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.model.jsbridge.WebViewResult
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.bean.AddressData
import com.aldemex.activity.six.bean.BridgeTokenData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.ext.launchRequest
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.permission.PermissionAction

/**
 * The fragment supplies the host activity for finishing, logout and the drawer, acts as the target
 * for permission requests, and provides the current url for the logout report.
 */
internal class BridgeHandlerImp(
    private val fragment: Fragment,
    private val callback: BridgeHandlerCallback,
) {
    private val TAG = "BridgeHandlerImp"

    /**
     * Nothing is reachable from the page until this runs; each register call adds one handler
     * through the callback.
     */
    fun registerHandlers() {
        register(BridgeHandlerEnum.GET_LOCATION) { request, function ->
            LogUtils.d(TAG, "registerHandler - getLocation")
            // locate replies asynchronously, so this lambda returns before the page gets its
            // answer.
            locate(function)
        }
        register(BridgeHandlerEnum.GET_TOKEN) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                // Only the access token is exposed, wrapped in BridgeTokenData; a null token means
                // no session and yields -1.
                val tokenData = UserStore.getTokenData()

                // 返回access_token
                if (tokenData != null) {
                    jsonResult.data = BridgeTokenData(tokenData.accessToken)
                    jsonResult.code = 0
                } else {
                    jsonResult.code = -1 // 获取失败
                }
            } catch (e: Exception) {
                jsonResult.code = -1 // 获取失败
            } finally {
                // finally guarantees one reply whether the lookup succeeds, returns null or
                // throws.
                function.onCallBack(jsonResult.result)
            }
        }
        register(BridgeHandlerEnum.GET_STREET) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                // Reads the LiveData's current value without observing it; it is null until a
                // street has been set, which yields -1.
                val streetData = UserStore.viewModel.streetLiveData.value

                if (streetData != null) {
                    jsonResult.data = streetData
                    jsonResult.code = 0
                } else {
                    jsonResult.code = -1 // 获取失败
                }
            } catch (e: Exception) {
                jsonResult.code = -1 // 获取失败
            } finally {
                function.onCallBack(jsonResult.result)
            }
        }
        register(BridgeHandlerEnum.CHANGE_STREET) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                // The code is set to 0 first; a parse exception, a null parse result failing the
                // !!, or a save error moves it to -1 in the catch.
                jsonResult.code = 0 // 获取成功
                val streetData = GsonUtils.fromJson(request, StreetData::class.java)

                // 切换街道：保存街道信息并结束当前页
                UserStore.saveStreet(streetData!!)
                // Finishing is only requested here, so the reply in finally is still sent
                // afterwards.
                fragment.activity?.finish()
            } catch (e: Exception) {
                jsonResult.code = -1 // 获取失败
            } finally {
                function.onCallBack(jsonResult.result)
            }
        }
        register(BridgeHandlerEnum.LOGOUT) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                // reportLogout catches its own failures, so an analytics error cannot skip the
                // logout or turn the reply into -1.
                reportLogout()
                jsonResult.code = 0 // 登出成功
                // requireActivity throws when the fragment is detached; that overrides the earlier
                // 0 with -1 in the catch.
                UserStore.logout(fragment.requireActivity())
            } catch (e: Exception) {
                jsonResult.code = -1 // 登出失败
            } finally {
                function.onCallBack(jsonResult.result)
            }
        }
        register(BridgeHandlerEnum.SHOW_LEFT_MENU) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                // The drawer is only toggled when the host is MainActivity; any other host gets -1
                // without an exception.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).toggleDrawer()

                    // 显示左侧菜单成功
                    jsonResult.code = 0
                } else {
                    jsonResult.code = -1
                }
            } catch (e: Exception) {
                jsonResult.code = -1 // 显示左侧菜单失败
            } finally {
                function.onCallBack(jsonResult.result)
            }
        }

        register(BridgeHandlerEnum.IS_LOGIN) { request, function ->
            val jsonResult = WebViewResult<Any>()
            try {
                val tokenData = UserStore.getTokenData()
                // Unlike GET_TOKEN, a missing session is not an error here: no token gives code 0
                // with data false.
                jsonResult.data = tokenData != null
                jsonResult.code = 0

            } catch (e: Exception) {
                jsonResult.code = -1 // 判断登录失败
            } finally {
                function.onCallBack(jsonResult.result)
            }
        }
    }

    private fun locate(function: CallBackFunction) {
        // One result object is shared by every callback path below, and each path sets its code
        // before replying.
        val jsonResult = WebViewResult<AddressData>()
        val listener: PermissionAction.ApplyPermissionResultListener = object :
            PermissionAction.ApplyPermissionResultListener() {
            override fun applyResult(hasPermission: Boolean, permissionName: String) {
                if (hasPermission) {
                    // A fresh LocationUtil is created for each granted request.
                    val locationUtils = LocationUtil()
                    LogUtils.d(TAG, "locate hasPermission")
                    locationUtils.start(object :
                        VsCallback<LocationResult> {
                        override fun onFail(e: Exception) {
                            e.printStackTrace()
                            LogUtils.d(TAG, "onFail")

                            // 无法获取坐标
                            locationFailCallback(jsonResult, function, e.message)
                        }

                        override fun onSuccess(locationResult: LocationResult) {
                            LogUtils.d(TAG, GsonUtils.toJson(locationResult))

                            // 将坐标转换为地址后返回
                            translateLatLong(locationResult, jsonResult, function)
                        }
                    })
                } else {
                    LogUtils.d(TAG, "locate no permission")

                    // 无法获取坐标
                    locationFailCallback(jsonResult, function, "获取定位权限失败")
                }
            }

            override fun onExplainCancel() {
                super.onExplainCancel()
                // Declining the permission explanation ends the request with a failure reply.
                LogUtils.d(TAG, "onExplainCancel()", "权限状态")

                // 无法获取坐标
                locationFailCallback(jsonResult, function, "获取定位权限失败")
            }

            override fun onExplainSure() {
                // No reply is sent from this path.
                super.onExplainSure()
                LogUtils.d(TAG, "onExplainSure")
            }

            override fun onSettingCancel(permissionName: String) {
                super.onSettingCancel(permissionName)
                LogUtils.d(TAG, "onSettingCancel()", "权限状态")

                // 无法获取坐标
                locationFailCallback(jsonResult, function, "获取定位权限失败")
            }

            override fun onSettingSure(permissionName: String) {
                super.onSettingSure(permissionName)
                // Confirming the settings prompt also replies with the permission failure message,
                // the same as cancelling it.
                LogUtils.d(TAG, "onSettingSure()", "权限状态")

                // 无法获取坐标
                locationFailCallback(jsonResult, function, "获取定位权限失败")
            }
        }
        // Fine and coarse location are requested together, and the listener above receives the
        // outcome.
        AppUtils.requestPermissionsForFragment(
            fragment,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            listener
        )
    }

    /**
     * 将坐标转换为地址信息
     */
    private fun translateLatLong(
        location: LocationResult,
        jsonResult: WebViewResult<AddressData>,
        function: CallBackFunction,
    ) {
        // The reverse geocoding call goes through launchRequest on UserStore's view model; the
        // success and error lambdas each send one reply.
        UserStore.viewModel.launchRequest(
            block = {
                // 将坐标转换为街道信息
                apiService.regeoCoding(
                    location.latitude,
                    location.longitude)
            },
            success = {
                it?.latitude = location.latitude.toString()
                it?.longitude = location.longitude.toString()
                jsonResult.code =  0 // 定位成功
                jsonResult.data = it // 街道信息
                function.onCallBack(jsonResult.result)
            },
            error = {
                // 无法获取坐标
                locationFailCallback(jsonResult, function, "获取地址信息失败")
            },
        )

    }

    /**
     * 回调失败
     */
    private fun locationFailCallback(
        jsonResult: WebViewResult<AddressData>,
        function: CallBackFunction,
        msg: String?,
    ) {
        LogUtils.d(TAG, "locationFailCallback")
        // The code is forced to -1 whatever an earlier step set on the shared result.
        jsonResult.code = -1 // 无法获取坐标
        jsonResult.msg = msg
        function.onCallBack(jsonResult.result)
    }


    /**
     * The bridge name the page calls is the enum entry's value string.
     */
    private fun register(item: BridgeHandlerEnum, handler: BridgeHandler) {
        callback.registerHandler(item.value, handler)
    }

    private fun reportLogout() {
        // Only a WebViewFragment provides a url; any other fragment or a null url gives an empty
        // string and no event is logged.
        val url = (fragment as? WebViewFragment)?.currentUrl.orEmpty()
        if (url.isEmpty()) return
        val params = mapOf("url" to url)
        // runCatching keeps analytics failures from propagating into the logout handler.
        runCatching {
            UmengManager.logLogEventWithParams(App.getInstance(), LogEvent.New5_280, params)
        }.onFailure { LogUtils.d(TAG, it, "logout report failed") }
    }
}
