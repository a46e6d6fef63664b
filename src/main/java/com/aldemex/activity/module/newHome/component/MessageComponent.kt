/*
 * Shows a message strip: a marquee of message items and an unread-count badge. The init block
 * registers the content area and the badge for child clicks, so onChildClick receives taps on
 * them. Both taps log event "16". They route to the message list when the user is logged in, or to
 * the login welcome page otherwise.
 */
package com.aldemex.activity.module.newHome.component

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.widget.view.MarqueeViewNew
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType

class MessageComponent : BaseHomeComponent() {
    init {
        // Without these ids onChildClick would not be called for these views.
        addChildClickViewIds(R.id.content_layout, R.id.read_count)
    }

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val marqueeView: MarqueeViewNew = helper.getView(R.id.marquee_view)
        val msgCountBtn: QMUIRoundButton = helper.getView(R.id.read_count)

        val msg = item.messageData
        marqueeView.setData(msg?.list)

        // A missing message block or count counts as 0, which hides the badge.
        val msgCountInt = msg?.unread_count ?: 0

        // 待阅读消息不为 0 时进行展示
        if (msgCountInt > 0) {
            msgCountBtn.visibility = View.VISIBLE
            CommonUtil.setButtonBadgeCount(msgCountBtn, msgCountInt)
        } else {
            // GONE also removes the badge's space from the layout.
            msgCountBtn.visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int = R.layout.home_component_message

    override fun getItemViewType(): Int = HomeDataType.MESSAGE.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: HomeData, position: Int) {
        super.onChildClick(helper, view, data, position)

        // The content area and the badge behave the same.
        when (view.id) {
            R.id.content_layout, R.id.read_count -> {
                // The event is logged before the login check, so it is recorded in both cases.
                UmengManager.onEvent(view.context, "16")
                if (ZZEContext.getInstance().isLoggedIn) { //已登录跳转消息列表
                    RouteManager.navigate(
                        view.context,
                        RouteUtil.buildRoute("/user/message/list")
                    )
                } else { // 未登录跳转登录页
                    RouteManager.navigate(
                        view.context,
                        RouteUtil.buildRoute("/user/login/welcome")
                    )
                }

            }
        }
    }
}
