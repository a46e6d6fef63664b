/*
 * Holds one optional, globally set handler that PermissionAction and PermissionBooleanAction
 * consult on refusal; while it is null, both report a plain refusal.
 */
package com.aldemex.libvanke.permission

import android.content.Context
import com.tbruyelle.rxpermissions2.Permission

/**
 * 权限被拒绝后的全局处理（例如提示去设置页开启）
 */
object PermissionConfig {

    var permissionMissing: IPermissionMissing? = null

    interface IPermissionMissing {
        /** 一组权限未全部授予 */
        fun onPermissionRefused(context: Context?, listener: PermissionBooleanAction.PermissionResultListener?)

        /** 单个权限被拒绝且不再询问 */
        fun onPermissionDenied(context: Context?, permission: Permission?, listener: PermissionAction.ApplyPermissionResultListener?)
    }
}
