/*
 * Shows a main title and an optional subtitle. Their text, color and size come from XML
 * attributes, with fallback defaults. Visibility follows the text, both at inflation and through
 * the setters: an empty main text hides the whole view, while an empty subtitle hides only the
 * subtitle.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.getContextColor
import com.aldemex.activity.common.ext.visible
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.layout_common_title.view.*

class ZTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val title: TextView?
        get() = text_main

    val subTitle: TextView?
        get() = text_sub

    // The whole view is hidden when there is no main text
    fun setMainText(text: CharSequence?) {
        text_main.text = text
        // This hides the whole view, subtitle included, so setMainText(null) removes the entire
        // title block even when a subtitle is set.
        visible = !text.isNullOrEmpty()
    }

    fun setSubText(text: CharSequence?) {
        text_sub.let {
            it.text = text
            it.visible = !text.isNullOrEmpty()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_title, this)
        // Indices are the attribute positions within R.styleable.ZTitleView
        context.obtainStyledAttributes(attrs, R.styleable.ZTitleView).apply {
            val main = getString(2)
            val mainColor = getColor(0, context.getContextColor(R.color.text_primary))
            // The fallback is 22F passed through DisplayUtil.toPx. getDimension already returns
            // pixels, which is why sizes are applied with COMPLEX_UNIT_PX.
            val mainSize = getDimension(1, DisplayUtil.toPx(22F).toFloat())
            val sub = getString(5)
            val subColor = getColor(3, context.getContextColor(R.color.text_secondary))
            val subSize = getDimension(4, DisplayUtil.toPx(14F).toFloat())
            // All six values are already copied into locals, so the array can be recycled before
            // they are applied.
            recycle()
            text_main.apply {
                this@ZTitleView.visible = !main.isNullOrEmpty()
                text = main
                setTextColor(mainColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize)
            }
            text_sub.apply {
                visible = !sub.isNullOrEmpty()
                text = sub
                setTextColor(subColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize)
            }
        }
    }
}
