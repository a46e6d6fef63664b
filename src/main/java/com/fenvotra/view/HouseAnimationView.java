/*
 * Builds a decorative scene layer: it inflates one of two layouts by style, then animates five
 * cloud images drifting right without end. In styles 0 and 1 it also bobs a balloon up and down.
 * startMove posts one delayed PathAnimRunnable per cloud, plus one for the balloon in those
 * styles, all through mHandler. handleMessage reads msg.what as a cloud index when it is below
 * images.length and as the balloon cue otherwise. The balloon then alternates between showBalloon
 * and showBalloonDown, each correcting topMargin when its animation ends.
 */
package com.fenvotra.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.DensityUtil;

public class HouseAnimationView extends RelativeLayout {

	/**
	 * 布局主视图
	 */
	private View mainView;
	/**
	 * 展示图片，横向移动的云朵等
	 */
	private ImageView[] images;
	/**
	 * 展示热气球
	 */
	private ImageView balloon;
	/**
	 * 当前界面是白天还是黄昏还是夜晚
	 */
	private int currentStyle = 0;
	/**
	 * 每一个的延迟启动时间
	 */
	private long[] delayTime = { 16000, 5000, 8800, 200, 2000, };
	/**
	 * 每一个的移动时间
	 */
	private long[] durationMillis = { 30200, 32400, 35500, 40800, 36200 };
	/**
	 * 对象移动的起始点
	 */
	private float[] startPoint = { 0, 0 };

	/**
	 * 热气球向上或者向下的移动距离
	 */
	private int moveHeight = 50;
	/**
	 * 热气球上下移动的时间
	 */
	private long balloonMoveTime = 12000;

	/**
	 * The style must be stored before initView runs, because initView uses it to pick the layout
	 * and to decide whether a balloon exists.
	 */
	public HouseAnimationView(Context context, int currentStyle) {
		super(context);
		this.currentStyle = currentStyle;
		initView(context);
	}

	/**
	 * currentStyle stays at 0 here, so a view inflated from XML always uses the balloon layout.
	 */
	public HouseAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams mainParams;
		LayoutInflater inflater = LayoutInflater.from(context);
		if (currentStyle == 0 || currentStyle == 1) {
			// With a null root the inflated view gets no layout params from a parent, which is why
			// MATCH_PARENT params are set on it explicitly.
			mainView = inflater.inflate(R.layout.view_house_animation0, null);
			mainParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mainView.setLayoutParams(mainParams);
			balloon = (ImageView) mainView.findViewById(R.id.balloon);
			RelativeLayout.LayoutParams lp = (LayoutParams) balloon
					.getLayoutParams();
			// Starting with topMargin equal to moveHeight leaves room for the rise: after rising,
			// the margin drops from moveHeight to 0, and after falling it returns to moveHeight.
			// This value replaces the field default of 50.
			moveHeight=DensityUtil.DipToPixels(context, 25);
			lp.topMargin=moveHeight;
			balloon.setLayoutParams(lp);
		} else {
			mainView = inflater.inflate(R.layout.view_house_animation1, null);
			mainParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mainView.setLayoutParams(mainParams);
		}
		// The array order is the index shared with delayTime, durationMillis and the handler's
		// what values.
		images = new ImageView[5];
		images[0] = (ImageView) mainView.findViewById(R.id.cloud_01);
		images[1] = (ImageView) mainView.findViewById(R.id.cloud_02);
		images[2] = (ImageView) mainView.findViewById(R.id.cloud_03);
		images[3] = (ImageView) mainView.findViewById(R.id.cloud_04);
		images[4] = (ImageView) mainView.findViewById(R.id.cloud_05);
		addView(mainView);
		// Animation starts during construction; mHandler is already assigned because field
		// initializers run before the constructor body.
		startMove();
	}

	/**
	 * 返回第i个对象从左向右横穿屏幕的位移动画，时长取自durationMillis
	 * */
	protected Animation animTranslate(int i) {
		// X moves from the view's own position by screenWidth + 80 pixels; for example, with
		// screenWidth 1080 a cloud travels 1160 px in durationMillis[i], while Y stays fixed.
		TranslateAnimation anTransformation = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF,
				0.0f, Animation.ABSOLUTE, SystemConfig.screenWidth + 80,
				 Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.ABSOLUTE, 0.0f);
		anTransformation.setDuration(durationMillis[i]);
		return anTransformation;
	}

	/**
	 * 开始动画
	 */
	public void startMove() {
		// Cloud i first starts after delayTime[i], so cloud 3 appears after 200 ms and cloud 0
		// after 16 s. Each runnable's index is the value handleMessage compares with
		// images.length.
		for (int i = 0; i < images.length; i++) {
			mHandler.postDelayed(new PathAnimRunnable(i, mHandler),
					delayTime[i]);
		}
		// The balloon exists only in these styles, so its cue index, images.length, is posted only
		// here, 300 ms after start.
		if (currentStyle == 0 || currentStyle == 1) {
			mHandler.postDelayed(new PathAnimRunnable(images.length, mHandler),
					300);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			// Any what below images.length is a cloud; every other value starts the balloon loop.
			if (what < images.length) {
				Animation anTransformation = animTranslate(what);
				// INFINITE repeat keeps each cloud crossing again after its single scheduled
				// start.
				anTransformation
						.setRepeatCount(android.view.animation.Animation.INFINITE);
				images[what].startAnimation(anTransformation);
			} else {
				showBalloon();
			}
		}
	};

	/**
	 * 展示白天或黄昏背景下的热气球 先向上移动 然后落下来
	 */
	private void showBalloon() {
		// Clearing first drops the finished downward animation before the next one is attached.
		balloon.clearAnimation();
		// Moves the balloon up by moveHeight pixels over balloonMoveTime (12 s); X does not move
		// because startPoint[0] is 0 at both ends.
		TranslateAnimation anTransformation = new TranslateAnimation(
				 Animation.RELATIVE_TO_SELF,
				startPoint[0], Animation.ABSOLUTE, startPoint[0],
				 Animation.RELATIVE_TO_SELF, startPoint[1],
				Animation.ABSOLUTE, startPoint[1] - moveHeight);
		anTransformation.setDuration(balloonMoveTime);
		anTransformation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				RelativeLayout.LayoutParams lp = (LayoutParams) balloon
						.getLayoutParams();
				// No fill-after is set, so the view would snap back when the animation ends;
				// raising topMargin by moveHeight keeps it where the animation left it.
				lp.topMargin = lp.topMargin - moveHeight;
				balloon.setLayoutParams(lp);
				// Chains straight into the fall, so the two methods call each other in an endless
				// loop.
				showBalloonDown(animation);
				
			}
		});
		balloon.startAnimation(anTransformation);
	}

	private void showBalloonDown(Animation animation) {
		balloon.clearAnimation();
		// Mirrors showBalloon, moving down by moveHeight over the same duration.
		Animation anTransformation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, startPoint[0], Animation.ABSOLUTE, startPoint[0],
				Animation.RELATIVE_TO_SELF, startPoint[1], Animation.ABSOLUTE, startPoint[1]
						+ moveHeight);
		anTransformation.setDuration(balloonMoveTime);
		anTransformation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				RelativeLayout.LayoutParams lp = (LayoutParams) balloon
						.getLayoutParams();
				// Restores the margin to its starting value, so the next rise begins from the same
				// place.
				lp.topMargin = lp.topMargin + moveHeight;
				balloon.setLayoutParams(lp);
				showBalloon();
				
			}
		});
		balloon.startAnimation(anTransformation);
	}

}
