/*
 * Shows the signed-in user's mobile number in a read-only field. On Next, it writes that number to
 * the activity-scoped ResetViewModel and moves to the code step, where the next fragment reads it
 * back.
 */
package com.aldemex.activity.module.plus.reset

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.module.ZZEContext
import kotlinx.android.synthetic.main.fragment_reset_phone.*

class ResetPhoneFragment : BaseNavFragment() {

    // This model is scoped to the host activity, so it is the same instance that ResetPwdAct fills
    // and that later fragments read.
    private val resetViewModel: ResetViewModel by activityViewModels()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_reset_phone
    }

    override fun initViewsAndEvents() {
        mainText = getString(R.string.find_password)

        /**
         * 初始化手机号数据
         */
        val myMobile = ZZEContext.getInstance().userInfo?.mobile

        phoneEt.also {
            it.title = getString(R.string.phone_number)
            it.showClear = false
            // A missing number shows as empty text, but onNextClick still receives the original
            // null.
            it.content = myMobile ?: ""
            it.etContent?.apply {
                setViewEnabled(false)
                setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            }
            it.onTextChanged = { text ->
                updateNextButton(text)
            }
        }

        btn_next.setOnClickListener { onNextClick(myMobile) }

    }

    private fun updateNextButton(s: String) {
        // Next is enabled only for non-empty text; for example, "" disables it.
        btn_next.setViewEnabled(s.isNotEmpty())
    }

    private fun onNextClick(mobile: String?) {
        resetViewModel.mobile.setData(mobile)
        // Order matters here: navigateUp leaves this screen first, and action_2_code is then
        // resolved from the destination reached.
        navController.navigateUp()
        navController.navigate(R.id.action_2_code)
    }

    fun onRetry() {

    }

    override fun getLoadingTargetView(): Nothing? = null


}
