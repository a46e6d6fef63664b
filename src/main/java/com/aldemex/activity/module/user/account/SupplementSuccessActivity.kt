/*
 * Shows the confirmation screen after a supplement submission succeeds. On creation it reloads
 * user data through UserStore.loadOldData and posts a ChangeProjectEvent, so screens subscribed on
 * LiveEventBus can refresh. Its two buttons lead to the house list or back to the main screen.
 */
package com.aldemex.activity.module.user.account

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.databinding.ActivitySupplementSuccessBinding
import com.aldemex.activity.module.user.mine.HousesActivity
import com.aldemex.activity.six.activity.BaseActivity
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.bean.ChangeProjectEvent
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.base.BaseViewModel

class SupplementSuccessActivity : BaseActivity<BaseViewModel, ActivitySupplementSuccessBinding>() {

    /**
     * 是否需要显示顶部标题栏
     * @return true-显示TitleBar，false-隐藏TitleBar
     */
    override fun containsTitleBar(): Boolean = true

    /**
     * 界面初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        UserStore.instance.loadOldData()
        LiveEventBus.get(ChangeProjectEvent::class.java).post(ChangeProjectEvent())
        mViewBind.viewHouseBtn.setOnClickListener {
            openHousesPage()
        }
        mViewBind.backHomeBtn.setOnClickListener {
            openMainPage()
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing HousesActivity in the task and clears the
     * screens above it instead of stacking a new one; need_refresh is passed for that screen to
     * act on.
     */
    private fun openHousesPage() {
        startActivity(
            Intent(this, HousesActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                putExtra("need_refresh", true)
            }
        )
    }

    /**
     * NEW_TASK with CLEAR_TOP returns to MainActivity, and when it is already in the task this
     * clears everything above it, including this screen.
     */
    private fun openMainPage() {
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        )
    }
}
