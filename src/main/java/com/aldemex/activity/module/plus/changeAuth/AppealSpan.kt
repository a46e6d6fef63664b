package com.aldemex.activity.module.plus.changeAuth

import android.view.View
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil

/**
 * Zero colors leave the span's text and background transparent, so only its click matters.
 */
class AppealSpan internal constructor() : QMUITouchableSpan(0, 0, 0, 0) {
    /**
     * Must be set before the span is clicked, or accessing it throws.
     */
    lateinit var fragment: ChoiceFragment
    override fun onSpanClick(widget: View) {
        // Opens a property task prefilled with a request to change the bound phone number
        RouteManager.route(fragment.requireActivity(), RouteUtil.buildRouteWithParams("/property/task/create", mapOf("type" to "6", "content" to "你好，我想要更换绑定手机号")))
    }
}
