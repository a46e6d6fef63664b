package com.aldemex.activity.common.extension

import android.view.View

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
