/*
 * Shows the signed-in user's mobile number under a fixed title, and the button moves through
 * navController along action_2_choice to the next step of the flow.
 */
package com.aldemex.activity.module.plus.changeAuth

import android.view.View
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.module.ZZEContext
import kotlinx.android.synthetic.main.fragment_show_info.*

class ShowInfoFragment : BaseNavFragment() {
    companion object {
        private fun onChoiceClicked(self: ShowInfoFragment, view: View) {
            self.navController.navigate(R.id.action_2_choice)
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_show_info
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun loadData() {

    }

    override fun initViewsAndEvents() {
        titleText = "手机"

        val userInfo: UserInfo? = ZZEContext.getInstance().userInfo
        // With no stored user or mobile, the text is left empty instead of showing "null".
        val mobile = userInfo?.mobile ?: ""
        text_phone.text = mobile

        btn.setOnClickListener {
            onChoiceClicked(this, view = it)
        }
    }
}
