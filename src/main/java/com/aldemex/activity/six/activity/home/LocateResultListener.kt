/*
 * Receives the outcome of a location permission request and of its explanation and settings
 * dialogs, logs each one, and opens the street picker on the attached fragment. The fragment must
 * be assigned before any callback fires, or the lateinit access throws.
 */
package com.aldemex.activity.six.activity.home

import com.blankj.utilcode.util.LogUtils
import com.aldemex.libvanke.permission.PermissionAction

class LocateResultListener : PermissionAction.ApplyPermissionResultListener() {
    lateinit var fragment: StreetFragment

    override fun onResult(hasPermission: Boolean, permissionName: String) {
        LogUtils.d("locate", "locate hasPermission:$hasPermission")
        // Both branches open the picker, so granting or denying the permission changes only what
        // is logged.
        if (hasPermission) {
            fragment.openStreetPicker()
        } else {
            fragment.openStreetPicker()
        }
    }

    override fun onExplainCancel() {
        super.onExplainCancel()
        LogUtils.d("locate", "onExplainCancel")
        fragment.openStreetPicker()
    }

    override fun onExplainSure() {
        super.onExplainSure()
        LogUtils.d("locate", "onExplainSure")
    }

    override fun onSettingCancel(permissionName: String) {
        super.onSettingCancel(permissionName)
        LogUtils.d("locate", "onSettingCancel")
    }

    override fun onSettingSure(permissionName: String) {
        super.onSettingSure(permissionName)
        LogUtils.d("locate", "onSettingSure")
    }
}
