/*
 * Settings screen that lists three password actions and opens a separate screen for each one
 * through readyGo. initViewsAndEvents wires the click listeners on menu items from the
 * act_pwd_manager layout, and the three private helpers each start one target activity without
 * passing any extras.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.module.plus.reset.ResetPwdAct
import com.aldemex.activity.module.user.mine.MineModifyPasswordAct

/**
 * 密码管理
 */
class PwdManagerAct : BaseTopBarActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    override fun getTopTitle(): String {
       return "密码管理"
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_pwd_manager
    }
    override fun hasSenseDigit(): Boolean {
        return true
    }
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The !! assumes every item ID exists in the layout returned by
        // getChildContentViewLayoutID; a missing item fails here as soon as the screen opens.
        findViewByIdCached(this, R.id.item_reset, CommonMenuItem::class.java)!!.setOnClickListener {
          openResetPwd()
        }

        findViewByIdCached(this, R.id.item_pwd_change, CommonMenuItem::class.java)!!.setOnClickListener {
            openModifyPassword()
        }

        findViewByIdCached(this, R.id.item_transaction_pwd, CommonMenuItem::class.java)!!.setOnClickListener {
          openSetPayPwd()
        }


    }

    /**
     * 设置支付密码
     */
    private fun PwdManagerAct.openSetPayPwd() {
        readyGo(SetPayPwdAct::class.java)
    }

    private fun PwdManagerAct.openModifyPassword() {
        readyGo(MineModifyPasswordAct::class.java)
    }

    private fun PwdManagerAct.openResetPwd() {
        readyGo(ResetPwdAct::class.java)
    }
}
