/*
 * A pending action that reports the user's position. If the location permission may be requested,
 * it checks it without a dialog, starts locating on grant and hands fixes that have a street to
 * MainFragment for a delayed upload. fragment and locationUtil are lateinit and must be set before
 * dispatch. On either permission outcome the action hands itself back to the PendingHandler.
 */
package com.aldemex.activity.module.main

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.module.home.action.PendingAction
import com.aldemex.activity.module.home.action.PendingHandler
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils

class ReportPositionAction : PendingAction() {
    lateinit var fragment: MainFragment
    /**
     * 上行位置
     */
    lateinit var locationUtil: LocationUtil

    /**
     * When canRequestPermission is false, it returns without calling handleAction. Otherwise the
     * fields are copied to locals for the callback, which passes them to the static helper.
     */
    override fun dispatch(pendingHandler: PendingHandler?) {

        //定位权限
        if (!AppUtils.canRequestPermission(this.fragment, Manifest.permission.ACCESS_FINE_LOCATION))
            return

        val activity = this.fragment.activity
        val util = locationUtil
        val currentFragment = this.fragment
        val action = this

        AppUtils.checkPermissionsWithOutDialog(
            activity,
            {
                onLocationPermissionResult(util, pendingHandler, action, currentFragment, it)
            }, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    companion object {
        @JvmStatic
        private fun onLocationPermissionResult(
            locationUtil: LocationUtil,
            pendingHandler: PendingHandler?,
            action: ReportPositionAction,
            fragment: MainFragment,
            permission: Permission
        ) {
            Logger.log("pending ACCESS_FINE_LOCATION shouldShowRequestPermissionRationale:${permission.shouldShowRequestPermissionRationale}")
            // handleAction runs right after locating starts, not after a fix arrives.
            if (permission.granted) {
                VkSPUtils.getDefaultInstance().putBoolean2("has_request_locate", false, true)
                //开始定位
                locationUtil.start(object : VsCallback<LocationResult> {
                    override fun onSuccess(t: LocationResult?) {
                        // isDestroyed != false is true both when the activity is null and when it
                        // is destroyed, so stale results are dropped.
                        if (fragment.activity?.isDestroyed != false) return
                        if (fragment.checkLocation(t)) {
                            fragment.forwardLocation(t)
                        } else {
                            Logger.logWithTagFormat(
                                MainFragment.logTag,
                                "上报用户位置 定位失败"
                            )
                        }
                    }

                    override fun onFail(e: Exception) {
                        if (fragment.activity?.isDestroyed != false) return
                        Logger.logWithTagFormat(
                            MainFragment.logTag,
                            "上报用户位置 定位错误信息${e.message}"
                        )
                    }
                })
                pendingHandler?.handleAction(action)
            } else {
                VkSPUtils.getDefaultInstance().putBoolean2("has_request_locate", false, true)
                pendingHandler?.handleAction(action)//未开启定位权限
                Logger.logWithTagFormat(MainFragment.logTag, "上报用户位置 未开启定位权限")
                // Stores true when the system would not show a rationale, which after a denial
                // includes the user having chosen not to be asked again.
                VkSPUtils.getDefaultInstance()
                    .putBoolean(fragment.locationPermissionKey, !permission.shouldShowRequestPermissionRationale)
                UmengManager.logEventWithFullCode(fragment.requireContext(), 15, 1, 0)
            }
        }
    }
}
