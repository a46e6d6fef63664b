/*
 * A ViewPager whose touch paging can be switched off. noScroll starts true, so swiping does
 * nothing until setNoScroll(false) is called.
 */
package com.aldemex.activity.common.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { // 事件拦截
        // With noScroll set, the pager neither intercepts nor consumes touches, so they reach its
        // children and parents. Otherwise ViewPager's own handling applies.
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves the event for the views below to handle.
        return !noScroll && super.onTouchEvent(ev);
    }

    /**
     * 设置是否可以滚动
     *
     * @param noScroll true 不可滚动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
