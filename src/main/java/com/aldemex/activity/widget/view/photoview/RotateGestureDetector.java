/*
 * Turns two-finger touch events into rotation callbacks. When a pointer goes down or up and
 * exactly two are present, it stores the slope of the line between pointers 0 and 1. Each later
 * move with more than one pointer reports the angle change from the stored slope, with the
 * pointers' midpoint, then stores the new slope.
 */
package com.aldemex.activity.widget.view.photoview;

import android.view.MotionEvent;

/**
 * 旋转手势检测器
 */
public class RotateGestureDetector {
    private float currentSlope;
    private float previousSlope;

    private float firstX, firstY, secondX, secondY;

    private OnRotateListener rotateListener;

    public void setOnRotateListener(OnRotateListener listener) {
        this.rotateListener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if(event.getPointerCount() == 2){
                    previousSlope = calculateSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(event.getPointerCount() > 1){
                    currentSlope = calculateSlope(event);
                    // atan maps a slope to between -90 and 90 degrees, so a line turning past
                    // vertical jumps: 89 to -89 gives -178, which the 120 limit below drops.
                    double angle = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(previousSlope));
                    if(Math.abs(angle) <= 120 && rotateListener != null){
                        rotateListener.onRotate((float)angle, (secondX + firstX)/ 2, (secondY + firstY) / 2);
                    }
                    previousSlope = currentSlope;
                }
        }
    }

    private float calculateSlope(MotionEvent event){
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        return (secondY - firstY) / (secondX - firstX);
    }
}
