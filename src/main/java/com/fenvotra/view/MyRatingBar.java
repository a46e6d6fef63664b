/*
 * Wraps a compact RatingBar, inflated from a layout, inside a LinearLayout. Its height is forced
 * to 24dp in pixels and it starts read-only as an indicator. The constructor runs initView before
 * anything else, so the public setters and getters can safely forward to the inner bar.
 */
package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.aldemex.activity.R;

public class MyRatingBar extends LinearLayout {

	private RatingBar ratingBar;

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_my_ratingbar_little, null);
		ratingBar = (RatingBar) view.findViewById(R.id.myRatingBar);
		// The cast needs the bar's parent in the inflated layout to be a LinearLayout; any other
		// parent type would throw a ClassCastException here.
		LayoutParams linearParams = (LayoutParams) ratingBar.getLayoutParams();
		float scale = context.getResources().getDisplayMetrics().density;
		// Converts 24dp to pixels, rounding to nearest: at density 2.0 this is 24*2+0.5 = 48.5,
		// and the cast gives 48.
		linearParams.height = (int) (24 * scale + 0.5f);

		ratingBar.setLayoutParams(linearParams);
		ratingBar.setIsIndicator(true);
		addView(view);
	}

	public void setOnRatingBarChangeListener(
			RatingBar.OnRatingBarChangeListener onRatingBarChangeListener) {
		ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);
	}

	public void setRating(float f) {
		ratingBar.setRating(f);
	}

	public void setRating(int f) {
		ratingBar.setRating(f);
	}

	public float getRating() {
		return ratingBar.getRating();
	}

	public void setIsIndicator(boolean isIndicator) {
		ratingBar.setIsIndicator(isIndicator);
	}
}
