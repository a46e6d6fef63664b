/*
 * Menu screen for personal information and permissions that opens one of two other screens,
 * depending on which item is tapped.
 */
package com.aldemex.activity.module.plus.setting

import android.content.Intent
import android.os.Bundle
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.module.user.mine.info.MineInfoActNew

class PerPrivacyAuth : BaseTopBarActivity() {

    override fun getChildContentViewLayoutID(): Int = R.layout.act_per_privacy_auth

    override fun getTopTitle(): CharSequence = "个人信息与权限"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        findViewById<CommonMenuItem>(R.id.item_detail).setOnClickListener {
            val intent = Intent(this@PerPrivacyAuth, MineInfoActNew::class.java)
            // The boolean "data" extra is passed to MineInfoActNew, and that screen decides what
            // it switches.
            intent.putExtra("data", true)
            startActivity(intent)
        }

        findViewById<CommonMenuItem>(R.id.item_permissions).setOnClickListener {
            startActivity(Intent(this@PerPrivacyAuth, PermissionsManage::class.java))
        }
    }
}
