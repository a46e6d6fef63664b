/*
 * Collects a phone number and enables the next button only while the typed length passes the
 * input's length check. On a valid number it writes the number into the activity-shared
 * registration model. It then leaves this screen and opens the code step.
 */
package com.aldemex.activity.module.plus.login

import androidx.fragment.app.activityViewModels
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import kotlinx.android.synthetic.main.fragment_verify_phone.*

class VerifyPhoneFragment : BaseNavFragment() {
    // Scoped to the activity, so the code step opened next sees the same model instance and the
    // values set in the click handler.
    private val registerViewModel by activityViewModels<RegisterViewModel>()

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun initData() {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_verify_phone
    }

    override fun initViewsAndEvents() {
        mainText = getString(R.string.rg_bind_phone_main_title)
        resetLeftIcon()

        // Runs on every edit, so the button state always follows the current text rather than the
        // last validated value.
        areaEt.onTextChanged = { s ->  // 这里的s已经是String，不需要再判断是否为空
            update(s)
        }

        btn_next.setOnClickListener {
            // Length alone only enables the button; the full phone check runs here, and nothing
            // changes unless it passes.
            if (validate()) {
                val mobileNum = phoneNum
                registerViewModel.submitEnabled.setData(false)
                registerViewModel.loading.setData(true)
                // The number is handed over through the shared model's errorMessage value, which
                // the next screen has to read from that field.
                registerViewModel.errorMessage.setData(mobileNum)
                // Popping this screen first means the code-step action is resolved from the
                // destination below it, so that destination must define the action.
                navController.navigateUp()
                navController.navigate(R.id.action_2_code)
            }
        }

        // The keyboard is scheduled before focus is requested, so it opens on the phone field once
        // that field holds focus.
        AppUtils.showSoftInputDelayed(context, areaEt.etContent)
        areaEt?.etContent?.apply {
            requestFocus()
            requestFocusFromTouch()
        }

    }

    private fun update(content: CharSequence) {
        btn_next.setViewEnabled(areaEt.isValidLength(content.length))
    }

    private val phoneNum: String
        get() = areaEt.phone

    private fun validate(): Boolean {
        val canValidate = areaEt.validatePhone()
        return canValidate
    }

}
