/*
 * Screen at route /app/ExpressActivity that shows the express layout and opens notification dialog
 * "3" once the login check passes.
 */
package com.aldemex.activity.module.plus.express

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.widget.view.DialogUtil

@Route(path = "/app/ExpressActivity")
class ExpressActivity : BaseCommonActivity() {
    override fun getContentViewLayoutID(): Int = R.layout.activity_express

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        //  检查是否已登录
        ActUtil.checkLogin(this) {
            // Runs only inside the callback given to checkLogin, so the dialog appears only when
            // that check invokes it.
            showNotification(this);
        }

    }

    private fun showNotification(activity: ExpressActivity) {
        DialogUtil.showNotificationDialog(activity, "3", null, null, null)
    }

    companion object

}
