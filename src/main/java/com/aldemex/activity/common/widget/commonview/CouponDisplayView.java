/*
 * Paints a rounded, coupon-like fill behind a LinearLayout's children, with a pair of circular
 * notches in the hole color on opposite edges. init sets up the two paints and sizes;
 * onSizeChanged works out offset once and sets drawCount; onDraw paints the fill and notches. In
 * horizontal orientation the notches sit on the top and bottom edges at width / segmentCount,
 * otherwise on the left and right edges at height / segmentCount. segmentCount must be set to a
 * positive value before the first draw, because it divides the size as an integer.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class CouponDisplayView extends LinearLayout{
    /**
     * 当前方向
     */
    public int orientation;
    /**
     * 半圆的画笔
     */
    public Paint holePaint;
    /**
     * 起始偏移量
     */
    public float startOffset;
    /**
     * 半圆的半径
     */
    public float holeRadius;
    /**
     * 偏移量，尺寸变化时根据宽度计算一次
     */
    public float offset;
    /**
     * 绘制的次数
     */
    public int drawCount;
    public Paint fillPaint;
    public int fillColor;
    public int segmentCount;

    public CouponDisplayView(Context context) {
        super(context);
        init();
    }


    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes are converted from dp once here: notch radius 10dp and start offset 25dp.
     */
    private void init(){
        holePaint = new Paint();
        orientation = HORIZONTAL;
        holePaint.setColor(ContextCompat.getColor(getContext(), R.color.horizontalHoleColor));
        holePaint.setAntiAlias(true);
        holePaint.setStyle(Paint.Style.FILL);
        startOffset = DisplayUtil.dp2px(25);
        fillColor = ContextCompat.getColor(getContext(), R.color.V9_bg);
        holeRadius = DisplayUtil.dp2px(10);
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // offset is worked out only on the first size change, and later resizes keep it. E.g. w =
        // 300, startOffset 25, radius 10 (px): (int)(300 - 25) = 275, and 275 % (20 + 25) = 5.
        if(offset==0){
            offset = (int) (w - startOffset) % (holeRadius*2 + startOffset);
        }
        drawCount = 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == HORIZONTAL) {// 横向的
            for (int i = 0; i < drawCount; i++) {
                // Integer division: width 300 with segmentCount 3 puts the notch centre at x =
                // 100, and 301 / 3 also gives 100.
                float startX= (float) (getWidth()/segmentCount);
                // The corner radius is a fixed 15 pixels. Each circle is centred on the edge, so
                // half of it falls outside the view and only a semicircle shows.
                canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 15, 15, fillPaint);//绘制背景填充
                canvas.drawCircle(startX, 0, holeRadius, holePaint);
                canvas.drawCircle(startX, getHeight(), holeRadius, holePaint);
            }
        } else {// 纵向的
            for (int i = 0; i < drawCount; i++) {
                float startY= (float) (getHeight()/segmentCount);
                canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 15, 15, fillPaint);//绘制背景填充
                canvas.drawCircle(0, startY, holeRadius, holePaint);
                canvas.drawCircle(getWidth(), startY, holeRadius, holePaint);
            }
        }
    }
    /**
     * Updates the fill paint as well and redraws; the hole color stays as set in init.
     */
    public void setFillColorMy(int fillColor) {
        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);
        invalidate();
    }
}
