package com.aldemex.activity.common.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.ConvertUtils

/**
 * Shows the view when visible is true, else hides it (GONE).
 */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view only while the condition holds, else hides it (GONE).
 */
fun View?.visibleIf(condition: Boolean) = setVisible(condition)

/**
 * Shows the view when visible is true, else hides it (GONE).
 */
fun View?.visibleOrGone(visible: Boolean) = setVisible(visible)

/**
 * Clips the view to rounded corners of radius dp.
 */
fun View.setRoundCorner(radius: Float) {
    val px = ConvertUtils.dp2px(radius).toFloat()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, px)
        }
    }
    clipToOutline = true
}
