/*
 * Shows a toolbar screen with an empty title over act_check_status_layout, and does no setup of
 * its own views or events.
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle

import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseToolbarActivity

class CarCheckStatusActivity: BaseToolbarActivity() {
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_check_status_layout
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

    }


}
