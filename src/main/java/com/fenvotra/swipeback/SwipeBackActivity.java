/*
 * Creates a SwipeBackLayout in onCreate and moves the activity's content into it in onPostCreate;
 * the other methods forward to that layout.
 */
package com.fenvotra.swipeback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity whose screen can be swiped away from the left edge to go back.
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackActivityBase {

	private SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		swipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Done here rather than in onCreate because attachToActivity moves the decor view's first
		// child, which must already exist when the layout takes it over.
		swipeBackLayout.attachToActivity(this);
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		swipeBackLayout.setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		swipeBackLayout.scrollToFinishActivity();
	}
}
