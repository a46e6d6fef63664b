package com.aldemex.activity.common.extension

import android.graphics.Outline
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import com.blankj.utilcode.util.ConvertUtils

/**
 * Shows the view when visible is true, else hides it (GONE); gives the view back for chained calls.
 */
fun <T : View?> T.setVisible(visible: Boolean): T {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
    return this
}

/**
 * True while the view is shown and some part of it lies on the screen.
 */
fun View.isVisibleToUser(): Boolean = isShown && getGlobalVisibleRect(Rect())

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

/**
 * A clear background with rounded corners (radius dp) and a stroke (strokeWidth dp, strokeColor).
 */
fun View.setStrokeBackground(radius: Float, strokeColor: Int, strokeWidth: Float) {
    background = android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = ConvertUtils.dp2px(radius).toFloat()
        setStroke(ConvertUtils.dp2px(strokeWidth), strokeColor)
    }
}

/**
 * Calls action on each text change with the TextWatcher.onTextChanged arguments.
 */
fun TextView.onTextChange(action: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * The text of each change as a flow; the watcher is removed when the collector stops.
 */
fun TextView.textChanges(): kotlinx.coroutines.flow.Flow<CharSequence?> = kotlinx.coroutines.flow.callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Fades the view in (made visible first) or out (GONE once faded).
 */
fun View.fade(visible: Boolean) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(200).setListener(null)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }
    }
}
