/*
 * Draws a row of vertical rounded bars whose heights follow a rolling window of amplitude samples,
 * with three flat bars added at each end. addAmplitude clamps each sample, drops the oldest once
 * waveCount are held, and redraws only when the window is full. startAnimation runs a one-second
 * ValueAnimator through WaveTypeEvaluator, and updateAmplitudes copies each frame back into the
 * shared list before redrawing.
 */
package com.aldemex.activity.common.widget.view.voiceHelper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.aldemex.libvanke.util.DisplayUtil
import kotlin.math.max
import kotlin.math.min

class SonicWave @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun updateAmplitudes(wave: SonicWave, animator: ValueAnimator) {
            @Suppress("UNCHECKED_CAST")
            val list = animator.animatedValue as ArrayList<Float>
            wave.amplitudes.clear()
            wave.amplitudes.addAll(list)
            wave.invalidate()
        }

        @JvmStatic
        fun defaultLineWidth(): Int {
            return DisplayUtil.dp2px(3.3f)
        }

        @JvmStatic
        fun defaultWaveGap(): Int {
            return DisplayUtil.dp2px(2.48f)
        }
    }

    private val amplitudes: ArrayList<Float>
    private val waveGapLazy = lazy { defaultWaveGap() }
    private val lineWidthLazy = lazy { defaultLineWidth() }
    private val lineWith: Int by lineWidthLazy
    private val waveGap: Int by waveGapLazy
    private var paint: Paint
    var waveCount = 17 //线的数量
    var edgeBarCount = 3//边上的线
    var maxAmplitude = 30f
    /**
     * 开始动画
     */
    fun startAnimation() {
        // The start value is a copy because updateAmplitudes clears and refills amplitudes on
        // every frame, which would otherwise change the list the evaluator scales.
        val waveValueAnimator = ValueAnimator.ofObject(WaveTypeEvaluator(), ArrayList(amplitudes), listOf<Float>())
        waveValueAnimator.interpolator = LinearInterpolator()
        waveValueAnimator.duration = 1000
        waveValueAnimator.addUpdateListener({ updateAmplitudes(this, it) })
        waveValueAnimator.start()
    }

    /**
     * @param amplitude 传入振幅数据，实时绘制波形
     */
    fun addAmplitude(amplitude: Float) {
        // With the default maximum, 50 becomes 30 and -2 becomes 0.5.
        var newAmplitude = max(0.5f, min(amplitude, maxAmplitude))
        if (amplitudes.size >= waveCount) {
            amplitudes.removeAt(0)
        }
        amplitudes.add(newAmplitude)
        if (amplitudes.size >= waveCount) {
            invalidate()
        }
    }

    // 恢复波纹的高度到默认的数据
    fun resetAmplitudes() {
        for (i in 0 until waveCount) {
            amplitudes[i] = 0.5f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineCenterHeight = measuredHeight / 2f
        var startX = lineWith.toFloat() / 2
        val amps = listOf(0.5f, 0.5f, 0.5f) + amplitudes + listOf(0.5f, 0.5f, 0.5f)
        for (amplitude in amps) {
            // With a 56px-tall view (center 28) and a maximum of 30, an amplitude of 15 gives a
            // half height of 14, so the bar runs from y=14 to y=42.
            val barHalfHeight = (amplitude / maxAmplitude) * lineCenterHeight
            canvas.drawLine(startX, lineCenterHeight - barHalfHeight, startX, lineCenterHeight + barHalfHeight, paint)
            startX += (waveGap + lineWith).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the defaults this is 23 line widths plus 22 gaps, which resolveSize then fits to
        // the parent's constraint.
        val width = resolveSize((waveCount + edgeBarCount * 2) * lineWith + (waveCount + edgeBarCount * 2 - 1) * waveGap, widthMeasureSpec)
        val height = resolveSize(DisplayUtil.dp2px(56f), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    init {
        paint = Paint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = lineWith.toFloat()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#51AFD1")
        paint.strokeCap = Paint.Cap.ROUND
        amplitudes = ArrayList(waveCount)
        for (i in 0 until waveCount) {
            amplitudes.add(0.5f)
        }
    }

}
