/*
 * A LinearLayout that paints a coupon shape: a block-coloured rounded rectangle with two
 * background-coloured circles at one third of its length. In horizontal mode the circles sit on
 * the top and bottom edges, and otherwise on the left and right edges. The constructor reads the
 * colours and the orientation and builds both paints. onSizeChanged sets loopCount, which onDraw
 * needs above zero to paint anything, and setFillColorMy recolours the block and redraws.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aldemex.activity.R;

/**
 * 带半圆缺口的卡券样式view
 */

public class CouponDisplayView extends LinearLayout {

    private int cutCount = 3;

    private Paint notchPaint;
    /**
     * Overwritten in the constructor by the blockColor attribute or the couponBlock colour.
     */
    private int blockColor = 0xFF000000;
    private Paint blockPaint;
    private int backgroundColor = 0xFF000000;
    /**
     * Radius in pixels; because each circle is centred on an edge, only half of it falls on the
     * block and reads as a notch.
     */
    private float notchRadius = 15.0f;
    private float notchMargin = 8.0f;
    private int loopCount;
    /**
     * 0 selects notches on the top and bottom edges; any other value selects the left and right
     * edges.
     */
    private int orientation = 0;
    private float startOffset;

    public CouponDisplayView(Context context) {
        this(context, null);
    }

    public CouponDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponDisplayView, defStyleAttr, 0);
        cutCount = typedArray.getInt(R.styleable.CouponDisplayView_cutCount, 3);
        blockColor = typedArray.getColor(R.styleable.CouponDisplayView_blockColor, getResources().getColor(R.color.couponBlock));
        backgroundColor = typedArray.getColor(R.styleable.CouponDisplayView_backgroundColor, getResources().getColor(R.color.common_white));
        this.orientation = typedArray.getColor(R.styleable.CouponDisplayView_orientation, orientation);
        notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        notchPaint.setDither(true);
        // The notch paint uses the background colour so the circles look cut out of the block.
        notchPaint.setColor(backgroundColor);
        notchPaint.setStyle(Paint.Style.FILL);

        blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blockPaint.setDither(true);
        blockPaint.setColor(blockColor);
        blockPaint.setStyle(Paint.Style.FILL);
        typedArray.recycle();
    }

    /**
     * Updates both the field and the paint; invalidate schedules onDraw so the new colour appears.
     */
    public void setFillColorMy(int color) {
        blockColor = color;
        blockPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (startOffset == 0)
            startOffset = (int) (w - notchMargin) % (notchRadius * 2 + notchMargin);
        // onDraw's loops run loopCount times, so nothing is painted until the first size change
        // sets it.
        loopCount = 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float notch = 0;

        if(orientation == 0) {// 如果是横向
            for (int i = 0; i < loopCount; i++) {// 画边角

                // Integer division: a width of 301 puts both notch centres at x = 100.
                notch = getWidth() / 3;
                // The float-argument drawRoundRect exists from API 21; older versions need the
                // RectF overload. Corners use a 15px radius on both axes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 15, 15, blockPaint);
                } else {
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 15, 15, blockPaint);
                }
                // Circles are drawn after the block so they paint over it; centred at y = 0 and y
                // = height, only their inner halves show.
                canvas.drawCircle(notch, 0, notchRadius, notchPaint);
                canvas.drawCircle(notch, getHeight(), notchRadius, notchPaint);
            }
        }else {// 如果是纵向
            for (int i = 0; i < loopCount; i++) {// 画边角
                notch = getHeight() / 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 15, 15, blockPaint);
                } else {
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 15, 15, blockPaint);
                }
                // Vertical mode centres the circles on the left and right edges at one third of
                // the height.
                canvas.drawCircle(0, notch, notchRadius, notchPaint);
                canvas.drawCircle(getWidth(), notch, notchRadius, notchPaint);
            }
        }
    }


}
