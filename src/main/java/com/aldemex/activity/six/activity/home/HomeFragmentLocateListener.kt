/*
 * Handles the result of a permission request for HomeFragment by opening its street picker after a
 * result in either direction, or after the explanation is cancelled. The other callbacks only log
 * after the base behaviour.
 */
package com.aldemex.activity.six.activity.home

import com.blankj.utilcode.util.LogUtils
import com.aldemex.libvanke.permission.PermissionAction

class HomeFragmentLocateListener : PermissionAction.ApplyPermissionResultListener() {
    /**
     * Must be assigned before any callback fires; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment:HomeFragment
    override fun onResult(hasPermission: Boolean, permissionName: String) {
        LogUtils.d("locate", "locate hasPermission:${hasPermission}")
        // Both outcomes open the picker, so a street can be chosen whether or not permission was
        // granted.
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

    /**
     * This and the settings callbacks below do not open the picker.
     */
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
