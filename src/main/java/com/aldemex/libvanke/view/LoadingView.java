/*
 * Draws three dots spaced evenly across the view, one at full size and the other two at 60
 * percent, and a repeating animator moves the full-size dot from left to right. start() builds a
 * new animator whose updates write progress and request a redraw. onDraw reads progress to pick
 * which dot is large. stop() and detaching from the window both cancel the animator.
 */
package com.aldemex.libvanke.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的三个圆点，依次放大
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setNormalColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // Cancels any running animator first, so repeated start() calls never leave two animators
        // writing progress.
        stop();
        // The value runs from 0 to 3 over 900 ms, so each dot stays enlarged for 300 ms per cycle.
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // Radius is a third of the smaller of slot width and view height; for a 90x20 view, step
        // is 30, maxRadius is about 6.7 and the small dots about 4.
        float maxRadius = Math.min(step, getHeight()) / 3f;
        // The cast binds before the modulo, so 2.9 gives dot 2 and the end value 3.0 wraps to dot
        // 0.
        int active = (int) progress % 3;
        for (int i = 0; i < 3; i++) {
            float radius = i == active ? maxRadius : maxRadius * 0.6f;
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
