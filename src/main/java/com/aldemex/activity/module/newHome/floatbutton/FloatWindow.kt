package com.aldemex.activity.module.newHome.floatbutton

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The home screen's floating door button: a small labelled button laid over the activity's
 * content, on the right edge (side 1) or the left edge (any other side), y pixels from the top.
 * A tap reports onOpenClicked, a long press onCloseClicked.
 */
class FloatWindow(
    private val activity: Activity?,
    private val side: Int,
    private val y: Int,
    private val listener: IOnItemClicked?
) {

    interface IOnItemClicked {
        fun onOpenClicked()
        fun onCloseClicked()
        fun onMoved()
    }

    private var button: TextView? = null

    fun isShowing(): Boolean = button?.parent != null

    fun show(text: String) {
        val act = activity ?: return
        val content = act.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = button ?: createButton(act).also { button = it }
        view.text = text
        if (view.parent == null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or if (side == 1) Gravity.END else Gravity.START
            )
            params.topMargin = y
            content.addView(view, params)
        }
    }

    fun dismiss() {
        val view = button ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** The host is leaving the foreground: a press still under way is dropped. */
    fun pause() {
        button?.isPressed = false
    }

    private fun createButton(act: Activity): TextView {
        val density = act.resources.displayMetrics.density
        val pad = (12 * density).toInt()
        return TextView(act).apply {
            setTextColor(Color.WHITE)
            setPadding(pad, pad / 2, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#163300"))
                cornerRadius = 20 * density
            }
            setOnClickListener { listener?.onOpenClicked() }
            setOnLongClickListener {
                listener?.onCloseClicked()
                true
            }
        }
    }
}
