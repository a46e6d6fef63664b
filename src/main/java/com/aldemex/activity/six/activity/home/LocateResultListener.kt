package com.aldemex.activity.six.activity.home

import com.blankj.utilcode.util.LogUtils
import com.aldemex.libvanke.permission.PermissionAction

class LocateResultListener : PermissionAction.ApplyPermissionResultListener() {
    /**
     * Must be assigned before any callback fires, otherwise the lateinit access throws.
     */
    lateinit var fragment: StreetFragment

    override fun onApplyResult(hasPermission: Boolean, permissionName: String) {
        LogUtils.j("locate", "locate hasPermission:$hasPermission")
        // The picker opens whether or not the permission was granted.
        if (hasPermission) {
            fragment.openStreetPicker()
        } else {
            fragment.openStreetPicker()
        }
    }

    override fun onExplainCancel() {
        super.onExplainCancel()
        LogUtils.j("locate", "onExplainCancel")
        // Cancelling the explanation also opens the picker. The other explanation and settings
        // callbacks only log.
        fragment.openStreetPicker()
    }

    override fun onExplainSure() {
        super.onExplainSure()
        LogUtils.j("locate", "onExplainSure")
    }

    override fun onSettingCancel(permissionName: String) {
        super.onSettingCancel(permissionName)
        LogUtils.j("locate", "onSettingCancel")
    }

    override fun onSettingSure(permissionName: String) {
        super.onSettingSure(permissionName)
        LogUtils.j("locate", "onSettingSure")
    }
}
