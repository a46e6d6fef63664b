/*
 * Draws a two-colour background. The whole bounds are filled with firstColor, then a second area
 * in secondColor starts fistPercent of the height down. That area has rounded top corners and
 * square bottom corners, using one shared Paint.
 */
package com.aldemex.activity.module.newHome.component

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.aldemex.libvanke.util.DisplayUtil

class HomeDrawable(val firstColor: Int, val secondColor: Int, val fistPercent: Float = 0.6f) : Drawable() {
    val size = DisplayUtil.dp2px(100f).toFloat()
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val cornerRadius = DisplayUtil.dp2px(20f).toFloat()

    override fun draw(canvas: Canvas) {
        // 绘制第一个区域
        paint.color = firstColor
        canvas.drawRect(bounds, paint)

        // 绘制第二个区域
        paint.color = secondColor
        val secondRect = RectF(bounds)
        // For bounds 0 to 1000 and fistPercent 0.6, the second area starts at y = 600.
        secondRect.top += (bounds.bottom - bounds.top) * fistPercent // 从 fistPercent 比例处开始
        canvas.drawRoundRect(secondRect, cornerRadius, cornerRadius, paint)
        // A plain rect starting one corner radius lower covers the rounded bottom corners, so only
        // the top corners stay round.
        val realSecondRect = RectF(secondRect)
        realSecondRect.top += cornerRadius
        canvas.drawRect(realSecondRect, paint)
    }


    override fun setAlpha(alpha: Int) {
        // draw sets paint.color again, and that also resets the paint's alpha.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter stays on the shared paint, so it affects both areas in later draws.
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
