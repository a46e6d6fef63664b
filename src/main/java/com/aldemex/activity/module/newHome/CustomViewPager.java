/*
 * ViewPager whose swipe paging can be switched off. When disabled, it neither intercepts nor
 * handles touches, so events stay with its children.
 */
package com.aldemex.activity.module.newHome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean scanScrollEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while disabled the ViewPager never sees the event and cannot
        // begin a page drag.
        return scanScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScrollEnabled && super.onTouchEvent(event);
    }

    public void setScanScroll(boolean scanScroll) {
        scanScrollEnabled = scanScroll;
    }
}
