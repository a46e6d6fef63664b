/*
 * Acts as the launch host for the guide flow. It inflates the guide navigation graph and picks the
 * start page from stored flags, or skips the flow and opens MainActivity. The privacy page comes
 * first while the privacy mark is unset, and the carousel follows only when show_guide was stored
 * as false. The resumed flag pairs onResume with onPause so a toast shows once when the app leaves
 * the foreground.
 */
package com.aldemex.activity.module.plus.guide

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.ui.GlobalLifecycleCallback
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

class GuideAct : BaseCommonActivity() {

    var resumed: Boolean = false

    override fun isStatusBarCustom(): Boolean {
        return false
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_guide
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        val navController = Navigation.findNavController(this, R.id.guide_nav_host_fragment)
        val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.guide_navigator)
        // Both branches apply the same checks, so the start page depends only on
        // GuideHelper.isPrivacyAgreed and show_guide, whatever secret_agreement holds.
        if (VkSPUtils.getInstance().getBooleanWithDefault("secret_agreement", false)) {
            // 隐私协议已同意
            if (!GuideHelper.isPrivacyAgreed(this)) {
                // 显示隐私协议
                navGraph.setStartDestination(R.id.privacyFragment)
            } else {
                // 上一个区域不用显示，看下一个区域
                if (!VkSPUtils.getInstance().getBooleanWithDefault("show_guide", true)) {
                    // 轮播图
                    navGraph.setStartDestination(R.id.guideFragment)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        } else {
            // 隐私协议未同意
            if (!GuideHelper.isPrivacyAgreed(this)) {
                // 显示隐私协议
                navGraph.setStartDestination(R.id.privacyFragment)
            } else {
                if (!VkSPUtils.getInstance().getBooleanWithDefault("show_guide", true)) {
                    // 轮播图
                    navGraph.setStartDestination(R.id.guideFragment)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
        // The start destination has to be chosen before the graph is attached, because the
        // controller opens that destination when the graph is assigned.
        navController.graph = navGraph
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        // Clearing resumed here makes the toast show once per resume, and only when
        // GlobalLifecycleCallback reports the app as not visible.
        if (resumed && !GlobalLifecycleCallback.isAppVisible()) {
            resumed = false
            ToastUtils.getInstance().showToast("住这儿进入后台")
        }
    }

}
