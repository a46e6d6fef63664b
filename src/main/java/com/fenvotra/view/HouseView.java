/*
 * Shows the house backdrop for the current time of day. It buckets the hour into day, dusk or
 * night. When the bucket differs from the one on screen, it swaps in a new HouseAnimationView for
 * that style and fades in the matching background drawable. Calling countTimeToIndex again picks
 * up a change of hour; calls that land in the same bucket do nothing.
 */
package com.fenvotra.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.aldemex.activity.R;
import com.fenvotra.util.LogUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 主页面房子的切换视图
 * 
 */
public class HouseView extends RelativeLayout {

	/**
	 * 当前的背景index
	 * 
	 * 0:白天，背景如：早上5点-下午4点 1：黄昏，背景如：下午4点-晚上7点 2：晚上，背景如：晚上7点-早上5点
	 * 
	 * */
	private int currentIndex = -1;

	private int[] images;

	private Context context;

	public HouseView(Context context) {
		super(context);
		initView(context);
	}

	public HouseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

	}

	private void initView(Context context) {
		this.context = context;
		images = new int[3];
		images[0] = R.drawable.house_bg_day;
		images[1] = R.drawable.house_bg_dusk;
		images[2] = R.drawable.house_bg_night;
		countTimeToIndex();
	}

	/**
	 * currentIndex starts at -1, which no style matches, so the call from initView always builds
	 * the scene.
	 */
	public void countTimeToIndex() {
		int c = getCurrentStyle();
		if (c != currentIndex) {
			LogUtil.i("开始切换背景" + currentIndex);
			currentIndex = c;
			initCloud();
			change();
		}
	}

	private int getCurrentStyle() {
		int currentstyle;
		GregorianCalendar c = new GregorianCalendar();
		c.setTimeInMillis(System.currentTimeMillis());
		int currentHour = c.get(Calendar.HOUR_OF_DAY);// 获取当前的小时数
		LogUtil.i("Calendar.HOUR_OF_DAY：" + currentHour);
		// Hours 5 to 15 give day, 16 to 18 give dusk and all others give night; for example, 18:30
		// gives 1 and 04:59 gives 2.
		if (currentHour >= 8 - 3 && currentHour < 16) {
			currentstyle = 0;
		} else if (currentHour >= 16 && currentHour < 19) {
			currentstyle = 1;
		} else {
			currentstyle = 2;
		}
		return currentstyle;
	}

	HouseAnimationView hv = null;

	/**
	 * Removing the old layer first keeps only one animation view, and index 0 places the new one
	 * beneath any other children.
	 */
	private void initCloud() {
		if (hv != null) {
			removeView(hv);
		}
		hv = new HouseAnimationView(context, currentIndex);
		addView(hv, 0);
	}

	/**
	 * Posts message 1 after one second; handleMessage has no case for it, so it reaches only the
	 * default branch.
	 */
	private void startChange() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(1);
			}
		}, 1000);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 切换背景
	 */
	private void change() {
		LogUtil.i("切换背景：" + currentIndex);
		setBackgroundResource(images[currentIndex]);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.house_fade);
		this.startAnimation(animation);
		startChange();
	}

}
