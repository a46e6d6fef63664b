/*
 * NestedScrollView that decides on each move event whether to take touch events from its child. A
 * down event records the start Y. Each move then classifies the scroll position as top, bottom or
 * in between and asks shouldIntercept, using the swipe direction past a 5-pixel threshold. Touch
 * handling can be switched off, and the setters store web view and layout state flags while
 * logging some of them.
 */
package com.aldemex.activity.module.main.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.aldemex.libvanke.util.Logger;

/**
 * 根据滑动方向和当前滚动位置决定是否拦截触摸事件的NestedScrollView
 */
public class MyScrollView extends NestedScrollView {

    public boolean webViewOnBottom;
    public boolean webViewOnTop;
    public boolean recLayoutShow;
    public boolean webScrollStopped;

    public float downY;

    public boolean scrollingEnabled = true;

    /**
     * Exactly one of these three is true after each move event, and they start at "top".
     */
    public boolean scrollToTop = true, scrollToBottom = false, scrollToElsePosition = false;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记下初始位置
                downY = y;
                // After recording the start point, a down event still goes to the superclass so
                // its own drag tracking stays intact.
                break;
            case MotionEvent.ACTION_MOVE:
                // Top is checked first, so content no taller than the view counts as top, not
                // bottom.
                if (getScrollY() == 0) {
                    scrollToTop = true;
                    scrollToBottom = false;
                    scrollToElsePosition = false;
                } else if ((getChildAt(0).getHeight() - getHeight()) == getScrollY()) {
                    scrollToTop = false;
                    scrollToBottom = true;
                    scrollToElsePosition = false;
                } else {
                    scrollToTop = false;
                    scrollToBottom = false;
                    scrollToElsePosition = true;
                }
                Logger.logMessage("滑动时候的参数", "getScrollY():" + getScrollY() +
                        ",mScrollToTop=" + scrollToTop + ",mScrollToBottom=" + scrollToBottom + ",mScrollToElsePosition:"+ scrollToElsePosition+"," +
                        "是否拦截：" + shouldIntercept(y) + ",滑动参数，y:" + y + ",mDownY:" + downY + ",y - mDownY:" + (y - downY));
                // A move event's result comes only from shouldIntercept; the superclass never sees
                // it here.
                return shouldIntercept(y);

        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 滑动距离超过5时根据方向和滚动位置决定是否拦截：
     * 向上滑动时，未滚动到底部则拦截；
     * 向下滑动时，在底部或不在顶部则拦截。
     */
    public final boolean shouldIntercept(float y) {

        // The result depends on a down event having set downY first; a negative diff means the
        // finger moved up.
        float diff = y - downY;

        // With downY 100 and y 90, diff is -10, so the view intercepts unless it is at the bottom;
        // a move of 5 pixels or less never intercepts.
        if (diff < 0 && Math.abs(diff) > 5) {
            //向上滑动
            return !scrollToBottom;
        } else if (Math.abs(diff) > 5) {
            //向下滑动
            if (scrollToBottom) {
                return true;
            } else {
                return !scrollToTop;
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled this returns false without calling super, so the view neither
        // scrolls nor consumes the event.
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public void setIsWebScrollStop(boolean isScrollStop) {
        Logger.logDebug("web view是否停止滑动:" + isScrollStop);
        webScrollStopped = isScrollStop;
    }

    public void setIsRecLayoutShow(boolean isShow) {
        recLayoutShow = isShow;
    }

    public void setIsWebViewOnBottom(boolean isWebViewOnBottom) {
        Logger.logDebug("web view是否到底部:" + isWebViewOnBottom);
        this.webViewOnBottom = isWebViewOnBottom;
    }

    public void setIsWebViewOnTop(boolean onWebViewOnTop) {
        Logger.logDebug("web view是否到顶部:" + onWebViewOnTop);
        this.webViewOnTop = onWebViewOnTop;
    }
}
