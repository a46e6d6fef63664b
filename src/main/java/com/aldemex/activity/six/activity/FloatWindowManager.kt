/*
 * Manages the floating shortcut button shown over MainActivity: initFloatButton creates it inside
 * a main-thread coroutine, and setFloatWindowVisible shows or hides it. A visibility request can
 * arrive before the window exists, so pendingShow keeps the latest one and initFloatButton replays
 * it right after creating the window. After dismissFloatWindow drops the window, visibility calls
 * only update pendingShow until initFloatButton runs again.
 */
package com.aldemex.activity.six.activity

import android.os.Build

import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.route.RouterExcCollector
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.module.newHome.floatbutton.FloatWindow
import com.aldemex.libvanke.util.DisplayUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FloatWindowManager(val activity: MainActivity) {

    var floatWindow: FloatWindow? = null

    // Last requested visibility, applied again once the float window has been created
    private var pendingShow: Boolean? = null

    /**
     * Records the request before the null check so it is not lost; with a window present it only
     * calls show or dismiss when the current state differs, so repeated calls change nothing.
     */
    fun setFloatWindowVisible(show: Boolean) {
        pendingShow = show
        val window = floatWindow ?: return
        val isShow = window.isShowing()
        if (show) {
            if (!isShow) {
                window.show("手机开门")
            }
        } else if (isShow) {
            window.dismiss()
        }
    }

    fun initFloatButton() {
        MainScope().launch {
            // In multi-window mode on API 24 and above no window is created, so later visibility
            // requests only land in pendingShow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode) return@launch
            // The window sits 185dp plus 100px above the bottom of the screen; for example, a
            // 2000px screen at density 3 gives 2000 - 555 - 100 = 1345.
            val flowTop =
                DisplayUtil.getScreenHeight() - DisplayUtil.dp2px(185f) - 100
            floatWindow = FloatWindow(
                activity,
                1,
                flowTop,
                object : FloatWindow.IOnItemClicked {
                    override fun onOpenClicked() {
                        UmengManager.logEventByName(
                            activity,
                            "18"
                        )
                        Shaker.vibrate(activity, 0)
                        RouteManager.routeTo(
                            activity,
                            RouteUtil.buildRoute("/property/opendoor/list")
                        )
                    }

                    override fun onCloseClicked() {
                        // Hides the window but keeps the reference, so a later
                        // setFloatWindowVisible(true) can show it again.
                        floatWindow?.dismiss()
                    }

                    override fun onMoved() = Unit
                })
            pendingShow?.let { setFloatWindowVisible(it) }
            // Once setup is done, routes to whatever URL RouterExcCollector.pollUrl returns.
            RouteManager.routeTo(activity, RouterExcCollector.pollUrl())
        }
    }

    fun dismissFloatWindow() {
        floatWindow?.dismiss()
        floatWindow = null
    }

    fun resumeFloatWindow() {
        floatWindow?.pause()
    }
}
