/*
 * Holds a row whose content scrolls horizontally between 0 and maxScrollX to reveal hidden items.
 * onTouchEvent drags the scroll offset with the finger, and settleScroll and resetScroll pick a
 * resting point. smoothScrollTo starts a Scroller that computeScroll advances on each redraw.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 类描述：滑动抽屉 View
 */

public class SliderView extends LinearLayout {
    public int maxScrollX;

    public Scroller scroller;
    public LinearLayout contentLayout;

    /**
     * Last pointer position; the owning list seeds it before forwarding the first move.
     */
    public float lastX;
    public float lastY;

    protected SliderView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public void settleScroll(boolean openOnly) {
        int scrollX = getScrollX();
        int minOffset = 20;
        if (scrollX == 0) {
            return;
        }
        // With maxScrollX 200, offset 10 closes, 190 opens, and 100 opens only when openOnly is
        // true.
        if (scrollX < minOffset) {
            smoothScrollTo(0, 0);
        } else if (scrollX < maxScrollX - minOffset) {
            if (openOnly) {
                smoothScrollTo(maxScrollX, 0);
            } else {
                smoothScrollTo(0, 0);
            }
        } else {
            smoothScrollTo(maxScrollX, 0);
        }
    }

    public void resetScroll() {
        if (getScrollX() == 0) return;
        smoothScrollTo(0, 0);
    }

    public final void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is 3 ms per pixel, so a 150 px move takes 450 ms.
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Keeps requesting frames until the Scroller reports the animation finished.
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                // Moves less than twice as horizontal as vertical are ignored, though lastX and
                // lastY have already been advanced.
                if (Math.abs(dx) < Math.abs(dy) * 2) {
                    break;
                }
                if (dx != 0) {
                    // Content scrolls opposite to the finger and is clamped; e.g. offset 50 and dx
                    // -30 give 80.
                    float desX = getScrollX() - dx;
                    if (desX < 0) {
                        desX = 0;
                    } else if (desX > maxScrollX) {
                        desX = maxScrollX;
                    }
                    scrollTo((int) desX, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setContentView(View view) {
        contentLayout.addView(view);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }
}
