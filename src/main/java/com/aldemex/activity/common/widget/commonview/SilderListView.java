/*
 * Routes horizontal swipes on a list row to that row's SliderView and leaves vertical scrolling to
 * the list. A down event records the start point and row, closing the previously opened slider
 * when a different row is touched. A mostly horizontal move is forwarded to the row's slider, and
 * on release that slider settles open or closed.
 */
package com.aldemex.activity.common.widget.commonview;

import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 类描述：侧滑列表
 */
public class SilderListView extends ListView {

    /**
     * Slider that last received a swipe; reset when a different row is touched.
     */
    public SliderView activeSlider;

    public boolean isSwiping;
    public int touchedPosition;
    public float downX;
    public float downY;

    protected SilderListView() {
        super(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int touchSlop = 20;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSwiping = false;
                downX = x;
                downY = y;
                int touchPosition = pointToPosition((int) x, (int) y);
                // pointToPosition yields -1 off any row, which also disables swiping below.
                if (touchedPosition != touchPosition) {
                    touchedPosition = touchPosition;
                    if (activeSlider != null) {
                        activeSlider.resetScroll();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedPosition != -1) {
                    // Vertical drift must stay under 30 px and horizontal travel must exceed 20
                    // px.
                    if (Math.abs(downY - y) < 30 && Math.abs(downX - x) > touchSlop) {
                        int offsetY = getFirstVisiblePosition();
                        // getChildAt indexes visible children, so the adapter position is shifted
                        // by the first visible position.
                        activeSlider = (SliderView) getChildAt(touchedPosition - offsetY);
                        if (!isSwiping) {
                            // The slider never saw the down event: its first move starts there.
                            activeSlider.lastX = downX;
                            activeSlider.lastY = downY;
                        }
                        activeSlider.onTouchEvent(ev);
                        isSwiping = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSwiping) {
                    isSwiping = false;
                    if (activeSlider != null) {
                        float offsetX = downX - x;
                        // A leftward finger, with down x greater than up x, lets a half-open
                        // slider settle open.
                        activeSlider.settleScroll(offsetX > 0);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

}
