/*
 * A home card view that loads the user's messages into a marquee and shows the unread count on a
 * button. The first attach triggers refresh, which requests messages only when logged in; its
 * response sets the marquee data and the count. The card body and the count button share one click
 * handler, which logs an event and routes to the message list or, when logged out, to the welcome
 * login page.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.VKUnreadCountManager
import com.aldemex.activity.common.widget.view.MarqueeViewNew
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.VKHomeExceptionAction
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.libvanke.net.liverequestadpater.LiveModel

/**
 * Home card of the user's messages (the config's MESSAGE entry): the latest messages scroll in a
 * marquee with the unread count beside them; a tap opens the message list, or the login page when
 * logged out.
 */
class MessageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleView(context, attrs), CardInterface {
    /**
     * The context is cast to ViewModelStoreOwner, so the card must be created with such a context
     * (an activity, for instance) or construction throws.
     */
    private val apiModel = LiveModel.Builder().build(context as ViewModelStoreOwner, NewApiService::class.java)
    private val marqueeView: MarqueeViewNew
    private val countBtn: QMUIRoundButton

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.home_component_message, this, false)
        addView(view)
        marqueeView = view.findViewById(R.id.marquee_view)
        countBtn = view.findViewById(R.id.read_count)
        val open = View.OnClickListener {
            UmengManager.onEvent(it.context, "16")
            val path = if (ZZEContext.getInstance().isLoggedIn) "/user/message/list" else "/user/login/welcome"
            RouteManager.navigate(it.context, RouteUtil.buildRoute(path))
        }
        view.findViewById<View>(R.id.content_layout).setOnClickListener(open)
        countBtn.setOnClickListener(open)
        // Hidden until a response brings a positive count.
        countBtn.visibility = View.GONE
    }

    override fun applyBackground(drawable: Drawable) {
        background = drawable
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        refresh()
    }

    override fun refresh() {
        // Logged out, nothing is requested and the marquee and count keep what they showed.
        if (!ZZEContext.getInstance().isLoggedIn) return
        val request = apiModel.getService().getMessage()
        request.observe(this) {
            marqueeView.setData(it.data?.list)
            // The count shown is the one the unread manager holds, as on the list home.
            val count = VKUnreadCountManager.getUnreadCount()
            // A count of 0 hides the button; a count of 3 shows it with the text 3.
            countBtn.visibility = if (count > 0) View.VISIBLE else View.GONE
            countBtn.text = count.toString()
        }
        // Errors go to VKHomeExceptionAction and no loading indicator is shown.
        request.exceptionAction(VKHomeExceptionAction()).showLoading(false).send()
    }
}
