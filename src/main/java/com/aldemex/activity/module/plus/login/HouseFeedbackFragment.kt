/*
 * Sets up a house feedback form with a reason chooser and a phone field limited to number input,
 * and answers a tap on the reason chooser with a toast.
 */
package com.aldemex.activity.module.plus.login

import android.text.InputType
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import kotlinx.android.synthetic.main.fragment_house_feedback.*

class HouseFeedbackFragment : BaseNavFragment() {
    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_house_feedback
    }

    override fun initViewsAndEvents() {
        // The title is assigned here instead of through an overridden getter.
        mainText = getString(R.string.rg_house_feedback_main_title)

        chooser_reason.let {
            it.title = getString(R.string.rg_house_feedback_reason_title)
            it.hint = getString(R.string.hint_select)
            it.onActionClick = { showSelectReasonHint() }
        }

        tips_et_phone.let {
            it.title = getString(R.string.rg_house_feedback_phone_title)
            it.hint = getString(R.string.hint_input)
            // etContent may be null, in which case the number input type is skipped.
            it.etContent?.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun showSelectReasonHint() {
        showToast("选择原因")
    }
}
