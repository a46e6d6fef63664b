/*
 * Null-tolerant View and TextView helpers for text, enablement and visibility, plus builders that
 * replace a view's background with a GradientDrawable (rounded, underlined or gradient) after
 * converting dp arguments to pixels with ConvertUtils. Each builder assigns a new drawable, so any
 * earlier background is discarded; only setGradientColors reads the old radius first.
 */
package com.aldemex.activity.common.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.card.MaterialCardView

fun TextView?.clearText(){
    this?.setText("")
}

fun View?.setViewEnabled(enable:Boolean){
    this?.isEnabled = enable
}

fun View?.setViewVisible(visible:Boolean){
    // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    this?.visibility = if(visible) View.VISIBLE else View.GONE
}

fun View?.setVisible(visible: Boolean) = setViewVisible(visible)

fun setBold(textView: TextView?, bold: Boolean) {
    // Fake bold thickens the glyphs in the paint itself, and invalidate forces a redraw with it.
    textView?.paint?.isFakeBoldText = bold
    textView?.invalidate()
}

fun View.setRoundedBackground(
    cornerRadius: Float = 0f,
    borderColor: Int = Color.TRANSPARENT,
    borderWidth: Float = 0f,
    backgroundColor: Int = Color.WHITE
) {
    // A zero borderWidth gives a 0px stroke, so no border shows with the defaults.
    val shape = GradientDrawable().apply {
        // 背景颜色
        setColor(backgroundColor)
        // 圆角半径
        this.cornerRadius = ConvertUtils.dp2px(cornerRadius).toFloat()
        // 边框颜色和宽度
        setStroke(ConvertUtils.dp2px(borderWidth), borderColor)
    }
    background = shape
}

fun TextView.setUnderline(
    underlineColor: Int = Color.parseColor("#163300"), // 默认颜色
    underlineHeight: Int = 1, // 高度 (dp)
    underlineMarginTop: Int = 2 // 距离(dp)
) {
    // 创建下划线背景
    val shape = GradientDrawable().apply {
        setColor(Color.TRANSPARENT) // 背景透明
        setStroke(ConvertUtils.dp2px(underlineHeight.toFloat()), underlineColor) // 设置边框颜色和高度
    }

    // 创建 LayerDrawable
    val layerDrawable = LayerDrawable(arrayOf(shape)).apply {
        // Negative insets of the stroke width push the left, top and right edges outside the
        // bounds; at 1dp on a 3x screen each inset is -3px, leaving only a 3px bottom line.
        setLayerInset(0, -ConvertUtils.dp2px(underlineHeight.toFloat()), -ConvertUtils.dp2px(underlineHeight.toFloat()), -ConvertUtils.dp2px(underlineHeight.toFloat()), 0) // 隐藏左、上、右边框，只保留底部
    }

    // 设置距离控件底部的距离
    val insetDrawable = InsetDrawable(layerDrawable, 0, 0, 0, ConvertUtils.dp2px(underlineMarginTop.toFloat()))

    // 设置背景
    background = insetDrawable
}

fun View.setGradientBackground(
    startColor: Int = Color.parseColor("#00838383"),   // 起始色 rgba(131,131,131,0)
    endColor: Int = Color.parseColor("#7F1B1B1B"),     // 结束色 rgba(27,27,27,0.5)
    cornerRadius: Float = 12f,                         // 圆角 dp
    strokeWidth: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT
) {
    val drawable = GradientDrawable().apply {
        colors = intArrayOf(startColor, endColor)
        gradientType = GradientDrawable.LINEAR_GRADIENT
        orientation = GradientDrawable.Orientation.TOP_BOTTOM // 从上到下
        // 设置底部圆角
        val radii = ConvertUtils.dp2px(cornerRadius).toFloat()
        // Pairs are x/y radii in the order top-left, top-right, bottom-right, bottom-left, so only
        // the bottom corners are rounded.
        cornerRadii = floatArrayOf(
            0f, 0f, // top-left
            0f, 0f, // top-right
            radii, radii, // bottom-right
            radii, radii  // bottom-left
        )
        // 可选描边
        if (strokeWidth > 0f) {
            setStroke(ConvertUtils.dp2px(strokeWidth), strokeColor)
        }
    }
    background = drawable
}

@RequiresApi(Build.VERSION_CODES.N)
fun View.setGradientColors(
    colors: IntArray, // 渐变颜色数组
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM // 渐变方向
) {
    val gradientDrawable = GradientDrawable(orientation, colors)
    // 保留原有的圆角（如果有）
    val cornerRadius = (background as? GradientDrawable)?.cornerRadius ?: 0f
    gradientDrawable.cornerRadius = cornerRadius
    // 设置背景
    background = gradientDrawable
}

fun MaterialCardView.setCardStyle(
    radius: Float = 12f,
    cardElevation: Float = 8f,
    shadowColor: Int = Color.parseColor("#33000000"),
    backgroundColor: Int = Color.WHITE
) {
    // 圆角
    this.radius = ConvertUtils.dp2px(radius).toFloat()
    // 背景色
    this.setCardBackgroundColor(backgroundColor)
    // 阴影高度
    this.cardElevation = ConvertUtils.dp2px(cardElevation).toFloat()
    // 阴影颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Shadow tint exists only from API 28; earlier devices keep the default shadow color.
        this.outlineAmbientShadowColor = shadowColor
        this.outlineSpotShadowColor = shadowColor
    }
}

fun EditText?.getTrimmedText():String{
    // A null view or null text yields an empty string, and leading and trailing whitespace is
    // removed.
    return this?.text?.toString()?.trim() ?: ""
}

/**
 * VISIBLE when true, else GONE.
 */
var View.visible: Boolean
    @JvmName("isViewVisible")
    get() = visibility == View.VISIBLE
    @JvmName("setViewVisibleState")
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * The field's text as a String (empty when it has none).
 */
fun EditText.textString(): String = text?.toString().orEmpty()

/**
 * Hands message to show on the view's next frame, after the current layout pass.
 */
fun View.postError(message: String, show: (String) -> Unit) {
    // post queues the call on the view's handler, so show runs later on the main thread and never
    // before postError returns.
    post { show(message) }
}
