/*
 * Wraps a large, user-editable RatingBar, inflated from a layout, inside a LinearLayout, with its
 * height forced to 66dp in pixels. The constructor runs initView first, so every public method can
 * forward straight to the inner bar.
 */
package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.aldemex.activity.R;

public class MyRatingBarLarge extends LinearLayout{
	
	private RatingBar ratingBar;
	
	public MyRatingBarLarge(Context context, AttributeSet attrs ){
		super(context, attrs);
		
		initView(context);
	}
	
	private void initView(Context context){
		// With a null root, the inflated view's own root layout params are dropped, and addView
		// later gives it this LinearLayout's default params.
		View view = LayoutInflater.from(context).inflate(R.layout.view_my_ratingbar_big, null);
		ratingBar = (RatingBar)view.findViewById(R.id.myRatingBar);
		LayoutParams linearParams =(LayoutParams) ratingBar.getLayoutParams(); //取控件ratingBar当前的布局参数
		float scale = context.getResources().getDisplayMetrics().density;
		// Worked example: at density 1.5 this is 66*1.5+0.5 = 99.5, and the cast truncates it to
		// 99 pixels.
		linearParams.height = (int)(66*scale+0.5f);// 控件的高强制设成66dp

		ratingBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件ratingBar
		// Unlike the small variant, taps change the rating, so a listener set later receives
		// user-made changes.
		ratingBar.setIsIndicator(false);
		addView(view);
	}
	
	public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener onRatingBarChangeListener)
	{
		ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);
	}
	
	public void setRating(float f)
	{
		ratingBar.setRating(f);
	}
	
	public void setRating(int f)
	{
		ratingBar.setRating(f);
	}
	
	public float getRating(){
		return ratingBar.getRating();
	}
	
	public void setIsIndicator(boolean isIndicator){
		ratingBar.setIsIndicator(isIndicator);
	}
	
	
}
