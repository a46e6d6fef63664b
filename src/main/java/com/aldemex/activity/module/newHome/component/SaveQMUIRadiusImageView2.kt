/*
 * An image view that catches exceptions thrown while the parent class draws, so a failed draw is
 * logged instead of crashing.
 */
package com.aldemex.activity.module.newHome.component

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.libvanke.util.Logger
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads creates the Context and AttributeSet constructors that XML inflation needs.
 */
class SaveQMUIRadiusImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QMUIRadiusImageView2(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Any Exception from the parent draw ends drawing for that frame; the log line is the same
        // fixed text whatever the exception was.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // 在这里进行异常处理
            Logger.error("SaveQMUIRadiusImageView2", "Catch Canvas: trying to use a recycled bitmap")

        }
    }
}
