/*
 * Base activity that slides in from the right when attached, closes through the swipe-back layout
 * on Back, and creates shared dialogs, a preference store and image display options in onCreate.
 * Each user-field getter reads the application's in-memory user info first and, when that is
 * blank, falls back to the preference store and writes the value back into memory. Static helpers
 * hand out request IDs and publish a handler for worker threads in SystemConfig. A two-press exit
 * relies on the static isExit flag, which a delayed message clears after two seconds.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.swipeback.SwipeBackActivity;
import com.fenvotra.swipeback.SwipeBackLayout;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.SimpleDialog;

import java.lang.ref.WeakReference;

/**
 * 所有继承自FragmentActivity的Activity的基类. 提供了登录状态判断、通用参数获取接口等.
 * 
 */
@SuppressLint("HandlerLeak")
public class BaseFragmentActivity extends SwipeBackActivity {

	protected LoadingDialog loadingDialog; // 加载框
	protected SimpleDialog simpleDialog; // 简洁框
	protected SharePreferenceUtil spInfo;
	/**
	 * Static, so it is shared across every activity built on this class: a first press in one
	 * activity arms the exit for a second press in another within two seconds.
	 */
	protected static boolean isExit = false; // 标识是否点击了退出
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	private SwipeBackLayout mSwipeBackLayout;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		mSwipeBackLayout = getSwipeBackLayout();
		mSwipeBackLayout.setEdgeTrackingEnabled(1);

		int w = getResources().getDisplayMetrics().widthPixels;
		// Starts the layout one full screen width to the right and slides it to its resting x over
		// 280 ms; with fillAfter false, the view keeps its normal position once the animation
		// ends.
		TranslateAnimation animation = new TranslateAnimation(w, 0.0F, 0.0F,
				0.0F);
		animation.setDuration(280L);
		animation.setFillAfter(false);
		mSwipeBackLayout.startAnimation(animation);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back always finishes the activity through the swipe layout's
		// scroll-out instead of the default finish.
		scrollToFinishActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this activity with the application object, whose exit() is called from exit()
		// and from the registration dialog.
		FenvotraApp.Instance().addActivity(this);

		// 对话框初始化
		loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		simpleDialog = new SimpleDialog(this);
		simpleDialog.setCanceledOnTouchOutside(false);
		spInfo = new SharePreferenceUtil(this.getApplicationContext());
		// Caches in both memory and disk; subclasses pass these options along with imageLoader
		// when displaying images.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	/** 注册主handler，以便线程可以与主界面进行交互 */
	protected void registerSystemHandler(Handler mHandler) {
		// A weak reference lets SystemConfig reach the handler without keeping it alive; each call
		// replaces the previous registration.
		SystemConfig.systemHandler = new WeakReference<Handler>(mHandler);
	}

	/**
	 * 返回请求ID
	 * 
	 * @return
	 */
	public static synchronized int getRequestID() {
		// Synchronized so that concurrent callers get distinct IDs. Positive counters count up and
		// negative ones count down. At MAX_VALUE the counter becomes -1 and is then decremented to
		// -2. At MIN_VALUE it becomes 0 and is then incremented to 1, so 0 is never returned.
		int requestNum = FenvotraApp.Instance().getRequestNum();
		if (requestNum == Integer.MAX_VALUE) {
			requestNum = -1;
		}
		if (requestNum == Integer.MIN_VALUE) {
			requestNum = 0;
		}
		if (requestNum > -1) {
			requestNum++;
		} else {
			requestNum--;
		}
		FenvotraApp.Instance().setRequestNum(requestNum);
		return requestNum;
	}

	/**
	 * Every message clears isExit, whatever its code, which ends the two-second window opened by
	 * exit().
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		};
	};

	/**
	 * 退出程序
	 */
	protected void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			// Message code 10 has no meaning to the handler; only the delay matters here.
			mHandler.sendEmptyMessageDelayed(10, 2000);
		} else {
			FenvotraApp.Instance().exit();
			// Ends the process after the application-level exit has run.
			System.exit(0);
		}
	}

	/**
	 * APP版本号
	 * 
	 * @return
	 */
	protected String getVersion() {
		PackageManager manager = this.getPackageManager();
		// Stays an empty string if the package lookup fails, but the device model and release are
		// still stored in SystemConfig.
		String version = "";
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SystemConfig.VERSION = version;
		SystemConfig.DEVICE_MODEL = Build.MODEL;
		SystemConfig.DEVICE_RELEASE = Build.VERSION.RELEASE;
		return version;
	}

	/**
	 * 返回UserID
	 * 
	 * @return
	 */
	public String getUserID() {
		String userID = FenvotraApp.Instance().getUserInfo().getUserId();
		// If the preference store is also blank, the blank value is copied into memory, so the
		// next call reads preferences again.
		if (StringUtil.isBlank(userID)) {
			userID = spInfo.getUserId();
			FenvotraApp.Instance().getUserInfo().setUserId(userID);
		}
		return userID;
	}

	public boolean isLogin() {
		String uid = getUserID();
		boolean isLogin = false;
		// A user counts as logged in when the ID is non-empty and not the literal "0".
		if (uid.length() > 0 && !uid.equals("0")) {
			isLogin = true;
		}
		return isLogin;
	}

	/**
	 * 返回所在小区ID
	 * 
	 * @return
	 */
	public String getRegion() {
		// Uses the same memory-then-preferences fallback as getUserID, as do the getters below it.
		String region = FenvotraApp.Instance().getUserInfo().getResidentialId();
		if (StringUtil.isBlank(region)) {
			region = spInfo.getResidentialId();
			FenvotraApp.Instance().getUserInfo().setResidentialId(region);
		}
		return region;
	}

	/**
	 * 返回业主号
	 * 
	 * @return
	 */
	public String getCustCode() {
		String custCode = FenvotraApp.Instance().getUserInfo().getCustCode();
		if (StringUtil.isBlank(custCode)) {
			custCode = spInfo.getCustCode();
			FenvotraApp.Instance().getUserInfo().setCustCode(custCode);
		}
		return custCode;
	}

	/**
	 * 返回手机号
	 * 
	 * @return
	 */
	public String getMobile() {
		String mobile = FenvotraApp.Instance().getUserInfo().getMobile();
		if (StringUtil.isBlank(mobile)) {
			mobile = spInfo.getMobile();
			FenvotraApp.Instance().getUserInfo().setMobile(mobile);
		}
		return mobile;
	}

	/**
	 * 返回头像路径
	 * 
	 * @return
	 */
	public String getImageUrl() {
		String imageUrl = FenvotraApp.Instance().getUserInfo().getImageUrl();
		if (StringUtil.isBlank(imageUrl)) {
			imageUrl = spInfo.getImageUrl();
			FenvotraApp.Instance().getUserInfo().setImageUrl(imageUrl);
		}
		return imageUrl;
	}

	/**
	 * 返回昵称
	 * 
	 * @return
	 */
	public String getNickName() {
		String nickName = FenvotraApp.Instance().getUserInfo().getNickName();
		if (StringUtil.isBlank(nickName)) {
			nickName = spInfo.getNickName();
			FenvotraApp.Instance().getUserInfo().setNickName(nickName);
		}
		return nickName;
	}

	/**
	 * 返回邮箱
	 * 
	 * @return
	 */
	public String getMail() {
		String mail = FenvotraApp.Instance().getUserInfo().getMail();
		if (StringUtil.isBlank(mail)) {
			mail = spInfo.getMail();
			FenvotraApp.Instance().getUserInfo().setMail(mail);
		}
		return mail;
	}

	/**
	 * 返回姓名
	 * 
	 * @return
	 */
	public String getUserName() {
		String userName = FenvotraApp.Instance().getUserInfo().getUserName();
		if (StringUtil.isBlank(userName)) {
			userName = spInfo.getUserName();
			FenvotraApp.Instance().getUserInfo().setUserName(userName);
		}
		return userName;
	}

	/**
	 * 返回百度user
	 * 
	 * @return
	 */
	public String getBaiduUserId() {
		// Read only from preferences; there is no in-memory copy of this value.
		return spInfo.getBaiduUsrID();
	}

	/**
	 * 检查是否已绑定业主号且身份为业主
	 * 
	 * @return
	 */
	public boolean checkIsOwner() {
		// Reads preferences directly and skips the in-memory user info; relation must equal
		// "owner" exactly, case included.
		String relation = spInfo.getRelation();
		String cusCode = spInfo.getCustCode();
		if (!StringUtil.isBlank(relation) && !StringUtil.isBlank(cusCode)
				&& relation.equals("owner")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检查是否署绑业主号与卡
	 * 
	 * @return
	 */
	public boolean checkIsCardHolder() {
		String relation = spInfo.getRelation();
		String cusCode = spInfo.getCustCode();
		// Unlike checkIsOwner, this accepts any non-blank relation as long as a customer code is
		// present.
		if (!StringUtil.isBlank(relation) && !StringUtil.isBlank(cusCode)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 操作系统信息
	 * 
	 * @return
	 */
	public String getOSVersion() {
		return new String("Android");
	}

	/** 注册提示框 */
	protected void showRegisterDialog() {
		simpleDialog.setPositiveText("注册");
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				Intent intent = new Intent(BaseFragmentActivity.this,
						RegistrationActivity.class);
				startActivity(intent);
				// The registration screen is started before the application-wide exit and this
				// activity's finish.
				FenvotraApp.Instance().exit();
				finish();
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				return;
			}
		});
		simpleDialog.show();
	}

	@SuppressLint("NewApi")
	protected void checkKeyboardHeight(final View parentLayout) {

		// Each call adds a new listener, and it runs on every layout pass of the tree.
		parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(

				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						Rect r = new Rect();

						parentLayout.getWindowVisibleDisplayFrame(r);

						int screenHeight = parentLayout.getRootView()
								.getHeight();

						// Root height minus the bottom of the visible frame. For example, with a
						// root of 1920 and a visible bottom of 1100, the difference is 820, which
						// is taken as the keyboard height.
						int heightDifference = screenHeight - (r.bottom);

						previousHeightDiffrence = heightDifference;

						if (heightDifference > 100) {
							changeKeyboardHeight(heightDifference);
						}

					}

				});

	}

	int previousHeightDiffrence = 0;
	protected int keyboardHeight = 0;

	private void changeKeyboardHeight(int height) {

		if (height > 100) {
			keyboardHeight = height;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
			// Requires the current layout to contain R.id.emojicons, and it replaces that view's
			// params with LinearLayout params of full width and the keyboard height.
			findViewById(R.id.emojicons).setLayoutParams(params);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Always points at the most recently resumed activity; it is paired with the statistics
		// reporting in onPause.
		SystemConfig.activity = this;
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	protected String formatPath(String url) {
		// Builds the cache directory, then "/", then the MD5 of the URL, then ".cach", so the same
		// URL always maps to the same file.
		return new StringBuilder(String.valueOf(SystemConfig.FILE_IMG_CASH_PATH)).append("/")
				.append(MD5Util.getMD5Str(url)).append(".cach").toString();
	}
}
