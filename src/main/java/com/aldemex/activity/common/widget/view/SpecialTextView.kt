/*
 * A TextView that, after each layout, shifts its left compound drawable vertically by an amount
 * worked out from the view's height and visible line count.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * desc : 左侧 drawable 随文字行数垂直居中的 TextView
 */
class SpecialTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    /**
     * 居中drawable
     */
    fun centerCompoundDrawable() {
        val drawable = compoundDrawables[0] ?: return
        val line = Math.min(lineCount, maxLines)
        val height = bottom - top - compoundPaddingBottom - compoundPaddingTop
        // The offset is computed from height and line count. For example, height 90 with 3 lines
        // gives -90 × (2/3) / 2 = -30, while a single line gives 0.
        val top = -1 * height * (1 - 1f / line) / 2
        drawable.setBounds(0, top.toInt(), drawable.intrinsicWidth, drawable.intrinsicHeight + top.toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout, so top, bottom and lineCount reflect the new layout.
        centerCompoundDrawable()
    }
}
