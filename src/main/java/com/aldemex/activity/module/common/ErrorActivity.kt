/*
 * Shows a full-screen notice for one of four blocked states, chosen by the integer type that
 * ARouter copies from the launching intent. initView fills one shared layout (icon, tip text and
 * button) for the chosen case and binds the button to a handler. Three handlers open another
 * screen and then finish this one; the fourth only finishes. View lookups go through the
 * extensions object, so repeated lookups of the same id reuse a cached view instead of searching
 * the layout again.
 */
package com.aldemex.activity.module.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.module.newHome.project.MixProjectActivity
import com.aldemex.activity.module.plus.login.NewLoginActivity
import com.aldemex.activity.module.user.mine.ProjectSelectAct
import kotlin.jvm.JvmField

/**
 * Registered under this route path so callers can open the screen through ARouter and pass "type"
 * as an extra.
 */
@Route(path = "/app/ErrorActivity")
class ErrorActivity : BaseTopBarActivity(), AndroidExtensions {

    @JvmField
    val extensions: AndroidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Filled from the intent extra "type" by the ARouter injector: 0 needs login, 1 needs a chosen
     * community, 2 needs an added house, 3 means the current house cannot use the feature. It
     * stays 0 when the extra is absent.
     */
    @Autowired
    @JvmField
    var type = 0

    /**
     * Returning true opts this activity into ARouter parameter injection, which is what fills
     * type.
     */
    override fun isARouterParamInjectHere(): Boolean {
        return true
    }
    /**
     * An empty title leaves the top bar without text.
     */
    override fun getTopTitle(): CharSequence {
        return ""
    }

    private fun initView() {
        // A value outside 0 to 3 matches no branch, so the layout keeps its default icon and text
        // and the button gets no click handler here.
        when (type) {
            0 -> {
                // The !! calls throw if the layout lacks these ids, so by the time the ?. listener
                // line runs, the button is already known to exist.
                findViewByIdCached(this, R.id.statusIv, ImageView::class.java)!!.setImageResource(R.mipmap.icon_empty_contentx)
                findViewByIdCached(this, R.id.tipsTv, TextView::class.java)!!.text = "此功能需要登录后才能使用"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)!!.text = "去登录"
                // The bound method reference ignores the clicked view; the handler opens login and
                // closes this notice.
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)?.setOnClickListener(this::startLoginActivity)
            }
            1 -> {
                findViewByIdCached(this, R.id.statusIv, ImageView::class.java)!!.setImageResource(R.mipmap.icon_empty_housexxhdpi)
                findViewByIdCached(this, R.id.tipsTv, TextView::class.java)!!.text = "此功能需选择社区后才能使用"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)!!.text = "去选社区"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)?.setOnClickListener(this::startMixProjectActivity)
            }
            2 -> {
                findViewByIdCached(this, R.id.statusIv, ImageView::class.java)!!.setImageResource(R.mipmap.icon_empty_housexxhdpi)
                findViewByIdCached(this, R.id.tipsTv, TextView::class.java)!!.text = "此功能需添加房屋后才能使用"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)!!.text = "去添加房屋"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)?.setOnClickListener(this::startProjectSelectActivity)
            }
            3 -> {
                findViewByIdCached(this, R.id.statusIv, ImageView::class.java)!!.setImageResource(R.mipmap.icon_empty_illustration)
                findViewByIdCached(this, R.id.tipsTv, TextView::class.java)!!.text = "当前房屋无法使用此功能"
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)!!.text = "知道了"
                // Case 3 offers no remedy, so the button only closes the notice.
                findViewByIdCached(this, R.id.btn, QMUIRoundButton::class.java)?.setOnClickListener(this::closeOnClick)
            }
        }
    }

    /**
     * Calling finish() after startActivity takes this notice off the back stack, so pressing back
     * on the login screen does not return here.
     */
    private fun startLoginActivity(view: View) {
        startActivity(Intent(this, NewLoginActivity::class.java))
        finish()
    }


    private fun startMixProjectActivity(view: View) {
        startActivity(Intent(this, MixProjectActivity::class.java))
        finish()
    }

    private fun startProjectSelectActivity(view: View) {
        startActivity(Intent(this, ProjectSelectAct::class.java))
        finish()
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    /**
     * This layout supplies the statusIv, tipsTv and btn ids that initView looks up.
     */
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.error_tips_layout
    }

    /**
     * initView is the only setup step here, and every branch it takes depends on type having
     * already been injected.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Delegates to the extensions cache instead of calling findViewById on every access.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
        return extensions.findViewByIdCached(owner, id, viewClass)
    }
}
