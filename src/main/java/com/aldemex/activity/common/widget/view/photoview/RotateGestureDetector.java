/*
 * Turns two-finger moves into rotation deltas by comparing the angle of the line between the first
 * two pointers across events. Pointer down or up with exactly two pointers records a baseline
 * slope, each multi-pointer move computes a new slope, and the difference of their arctangents in
 * degrees goes to the listener with the midpoint as focus. The new slope then becomes the
 * baseline.
 */
package com.aldemex.activity.common.widget.view.photoview;

import android.view.MotionEvent;

public class RotateGestureDetector {

    public OnRotateListener listener;

    // 上一次两个手指连线的斜率
    public float lastSlope;

    // 当前两个手指连线的斜率
    public float currentSlope;

    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;


    /**
     * Also stores both pointer positions for the focus point; equal x values make the slope
     * infinite, which atan maps to 90 degrees.
     */
    public final float computeSlope(MotionEvent event) {
        // 两指坐标
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        return (secondY - firstY) / (secondX - firstX);

    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Resetting the baseline whenever the pointer set changes keeps the next move from
                // reporting a jump between different finger pairs.
                if (event.getPointerCount() == 2) {
                    lastSlope = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = computeSlope(event);

                    // 计算两次的斜率的夹角
                    double d1 = Math.toDegrees(Math.atan(currentSlope));
                    double d2 = Math.toDegrees(Math.atan(lastSlope));
                    double diffAngle = d1 - d2;
                    // 忽略绝对值过大的夹角增量
                    if (Math.abs(diffAngle) <= 120) {
                        if (listener != null) {
                            listener.onRotate((float) diffAngle, (firstX + secondX) * 0.5f, (firstY + secondY) * 0.5f);
                        }
                    }

                    lastSlope = currentSlope;
                }
                break;
            default:
                break;
        }
    }
}
