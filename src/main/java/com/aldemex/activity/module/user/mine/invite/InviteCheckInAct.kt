/*
 * Runs the check-in invitation screen. Typing in areaEt enables the next button only while the
 * text is non-empty, and the toolbar confirm button opens InviteCodeDetailAct.
 */
package com.aldemex.activity.module.user.mine.invite

import android.content.Intent
import android.os.Bundle

import com.aldemex.activity.R
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.RepeatClickUtil
import kotlinx.android.synthetic.main.activity_invite_check_in.*

class InviteCheckInAct : BaseCoordinatorLayoutActivity() {

    override fun getChildContentViewLayoutId(): Int = R.layout.activity_invite_check_in

    override fun getTopTitle(): CharSequence = "入住邀请"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setRefreshLayoutEnable(false)
        setSubTitle("")
        areaEt.onTextChanged = {
            btn_next.setViewEnabled(it.isNotEmpty())
        }
        setRightTextViewButton(R.string.confirm, R.color.ui_primary) {
            // Taps that RepeatClickUtil reports as repeats are ignored, so a quick double tap does
            // not start InviteCodeDetailAct twice.
            if (!RepeatClickUtil.isRepeatClick()) {
                startActivity(Intent(this, InviteCodeDetailAct::class.java))
            }
        }
    }
}
