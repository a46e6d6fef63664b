package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The announcement banner pager inside the scrolling home page: while the user swipes it, the
 * parent list must not take the gesture.
 */
public class AnnoViewPager extends ViewPager {

	public AnnoViewPager(Context context) {
		super(context);
	}

	public AnnoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
				&& ev.getAction() != MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);
	}
}
