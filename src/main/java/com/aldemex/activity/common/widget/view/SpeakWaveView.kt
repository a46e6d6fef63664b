/*
 * Draws a row of rounded bars, one per sample index, whose height comes from the magnitude of
 * waveReal and waveImag. That magnitude is scaled by 2 / 32768 and bucketed by thresholds that
 * fall by a factor of √2 per level. Bars are symmetric about the vertical middle, shrinking by
 * whole itemHeight cells from top and bottom. A message with id 100 to mHandler triggers a redraw,
 * and pending messages are dropped on detach. Under AT_MOST, measured size comes from sampleCount
 * × itemWholeWidth by barCount × itemHeight.
 */
package com.aldemex.activity.common.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 语音波纹效果
 */
class SpeakWaveView(context: Context) : View(context) {
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            if (message.what == refreshMessageId) {
                invalidate()
            }
        }
    }
    var itemWith = 0
    var itemHeight = 0
    var mMeasureWidth = 0
    var mMeasureHeight = 0

    /**
     * 每条波纹之间的空隙
     */
    var space = 0

    /**
     * 每个波纹占用的总空间，包括距离
     */
    var itemWholeWidth = 0
    val mPaint = Paint()
    var mCenterLine = 0
    val SAMPLING_TOTAL = 1024
    private var maxAmplitude = 1 shl 15

    fun drawWave(canvas: Canvas?) {
        //分等级
        val sLevel: IntArray = IntArray(barCount)
        //等级阈值
        val threshold: DoubleArray = levelThresholds

        run {
            var i = 0
            // Inclusive bound, so sampleCount + 1 bars are drawn.
            while (i <= sampleCount) {
                //振幅计算。sqrt(a*a + b*b)
                val waveAmp = 2 * Math.hypot(waveReal[i], waveImag[i]) / maxAmplitude

                //振幅分等级
                run {
                    var j = 1
                    // Finds j where the amplitude falls between threshold[j-1] and threshold[j],
                    // storing j-1. For example, 0.6 lies between 0.707 and 0.5, giving 1, then
                    // level 8 - 1 = 7.
                    while (j < barCount) {
                        //逐级判断
                        if (waveAmp < threshold[j - 1]
                                && waveAmp >= threshold[j]) {
                            sLevel[i] = j - 1
                            break
                        }
                        j++
                    }
                }
                sLevel[i] = barCount - sLevel[i]
                val level = sLevel[i]
                //绘制矩形
                val start = i * itemWholeWidth
                // 等级以上空出的格数
                var len = 0
                // len equals barCount - level; for level 7 that is 1 empty cell.
                for (k in barCount downTo level + 1) {
                    len++
                }
                // top is removed from both ends, so level 7 trims itemHeight above and below the
                // bar.
                val top = len * itemHeight
                val mRect =
                    RectF(start.toFloat(), top.toFloat(), start + itemWith.toFloat(), mMeasureHeight - top.toFloat())
                canvas?.drawRoundRect(
                    mRect,
                    QMUIDisplayHelper.dp2px(context, 3).toFloat(),
                    QMUIDisplayHelper.dp2px(context, 3).toFloat(),
                    mPaint
                )
                i++
            }
        }
    }

    /**
     * 振幅等级数
     */
    private var barCount = 8

    /**
     * 真实波形数据实数部分
     */
    private var waveReal: DoubleArray = DoubleArray(SAMPLING_TOTAL)
    /**
     * 真实波形数据虚数部分
     */
    private var waveImag: DoubleArray = DoubleArray(SAMPLING_TOTAL)
    private var sampleCount = 0
    private val refreshMessageId = 100

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWave(canvas)
    }

    var widthMode = 0
    var heightMode = 0
    /**
     * UNSPECIFIED keeps the previous mMeasureWidth or mMeasureHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //解析布局调整完成宽高属性。
        widthMode = MeasureSpec.getMode(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.EXACTLY -> {
                mMeasureWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                mMeasureWidth = itemWholeWidth * sampleCount
            }
            MeasureSpec.UNSPECIFIED -> {
            }
        }
        heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                mMeasureHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                mMeasureHeight = itemHeight * barCount
            }
            MeasureSpec.UNSPECIFIED -> {
            }
        }
        mCenterLine = mMeasureWidth / 2
        //得到结果
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(mMeasureWidth, widthMode),
            MeasureSpec.makeMeasureSpec(mMeasureHeight, heightMode)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending refresh messages so no redraw is queued for a detached view.
        mHandler.removeMessages(refreshMessageId)
    }

    /**
     * 每一个波纹的等级阈值
     */
    private var levelThresholds: DoubleArray

    var stepHeight = 0

    init {
        //等级阈值
        levelThresholds = DoubleArray(8)
        // Fills 1, 0.707, 0.5, ... down to about 0.088, eight values each about 3 dB below the
        // last.
        var item = 1.0
        for (i in 0..7) {
            levelThresholds[i] = item
            item /= Math.sqrt(2.0)
        }
        //绘制画笔
        mPaint.strokeWidth = 4f
        mPaint.isAntiAlias = true
        mPaint.color = Color.CYAN

        //波纹尺寸
        itemWith = QMUIDisplayHelper.dp2px(context, 3)

        space = QMUIDisplayHelper.dp2px(context, 2)
        itemWholeWidth = itemWith + space
        itemHeight = QMUIDisplayHelper.dp2px(context, 3)
    }
}
