/*
 * Screen where the user picks how to verify identity before changing the bound phone number. Each
 * of the two cards, password and phone, navigates along its own nav-graph action.
 */
package com.aldemex.activity.module.plus.changeAuth

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import kotlinx.android.synthetic.main.fragment_choice.*

class ChoiceFragment : BaseNavFragment() {

    // Gives the base class no view as its loading target.
    override fun getLoadingTargetView(): Nothing?
        = null


    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_choice
    }

    override fun initViewsAndEvents() {
        mainText = "身份验证"
        subText = "为保证你的账号安全，进行更换手机号操作前需验证身份"
        // Rounded corners with a light shadow on both choice cards
        layout_pwd.setRadiusAndShadow(QMUIDisplayHelper.dp2px(getContext(), 8), QMUIDisplayHelper.dp2px(getContext(), 6), 0.45f)
        // Same 8dp radius, 6dp shadow and 0.45 alpha as the password card, so both cards look
        // alike.
        layout_phone.setRadiusAndShadow(QMUIDisplayHelper.dp2px(getContext(), 8), QMUIDisplayHelper.dp2px(getContext(), 6), 0.45f)
        // The navigations rely on navController from BaseNavFragment being ready once views are
        // initialised.
        layout_pwd.setOnClickListener {
            navController.navigate(R.id.action_2_pwd)
        }
        layout_phone.setOnClickListener {
            navController.navigate(R.id.action_2_code)
        }
    }

    override fun initData() {

    }


}
