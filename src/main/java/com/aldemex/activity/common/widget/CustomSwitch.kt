package com.aldemex.activity.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch whose taps can be intercepted: with a click action set, a tap runs it and the switch
 * only toggles when the action returns true (callers that return false set the state themselves,
 * e.g. after a request succeeds).
 */
class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var clickAction: (() -> Boolean)? = null

    fun setClickAction(action: (() -> Boolean)?) {
        clickAction = action
    }

    override fun performClick(): Boolean {
        val action = clickAction ?: return super.performClick()
        if (action()) {
            return super.performClick()
        }
        return true
    }
}
