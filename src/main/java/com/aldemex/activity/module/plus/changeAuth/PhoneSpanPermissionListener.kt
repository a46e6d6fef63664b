/*
 * Handles PhoneSpan's CALL_PHONE result. Only when the permission is granted does it pass a fixed
 * number to DialogUtil.callPhone; otherwise nothing happens.
 */
package com.aldemex.activity.module.plus.changeAuth

import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.libvanke.permission.PermissionAction

class PhoneSpanPermissionListener(private val fragment: ChoiceFragment) : PermissionAction.ApplyPermissionResultListener() {
    override fun onResult(hasPermission: Boolean, permissionName: String?) {
        if (hasPermission) {
            DialogUtil.callPhone(fragment.requireActivity(), "400-000-0000")
        }
    }
}
