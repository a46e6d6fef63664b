/*
 * Lists the system permission rows and a manage link. Tapping any of them opens the same settings
 * screen through PermissionAction, and no row checks or requests its own permission here.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout
import com.aldemex.libvanke.permission.PermissionAction

class PermissionsManage : BaseTopBarActivity() {
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_permissions_manage
    }

    override fun getTopTitle(): CharSequence {
        return "系统权限管理"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        listOf(
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_location),
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_camera),
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_device),
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_mic),
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_phone),
            findViewById<QMUIRoundConstraintLayout>(R.id.layout_storage),
            findViewById<TextView>(R.id.text_manage)
        ).forEach { view ->
            view.setOnClickListener {
                // The handler ignores which view was tapped, so all seven views behave the same.
                // Each id must exist in act_permissions_manage, or the call on the missing view
                // fails.
                PermissionAction.goToSetting(this)
            }
        }
    }

}
