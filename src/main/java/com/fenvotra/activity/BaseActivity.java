/*
 * Common base for activities. It registers each activity with FenvotraApp, creates the shared
 * loading dialog, simple dialog and preference helper, slides the content in on attach, and
 * reports resume and pause to StatService. The user-info getters read FenvotraApp's in-memory user
 * info first; when a value is blank they load it from SharePreferenceUtil and write it back, so
 * later calls skip preferences. It also hands out request IDs, handles a two-press exit, and
 * writes and reads JSON data files.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.swipeback.SwipeBackActivity;
import com.fenvotra.swipeback.SwipeBackLayout;
import com.fenvotra.util.FileOperator;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.SimpleDialog;

import java.io.File;
import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
public class BaseActivity extends SwipeBackActivity
{
	/**
	 * Static, so it is shared by every activity; it is true only during the two-second window
	 * after the first exit press.
	 */
	protected static boolean isExit = false;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected SimpleDialog simpleDialog;
	protected LoadingDialog loadingDialog;
	protected SharePreferenceUtil spInfo;
	private SwipeBackLayout mSwipeBackLayout;

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		mSwipeBackLayout = getSwipeBackLayout();
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		int screenW = getResources().getDisplayMetrics().widthPixels;
		// Moves the swipe-back layout from one screen width to the right back to 0 over 280 ms; on
		// a 1080-pixel-wide screen it starts 1080 px off to the right.
		TranslateAnimation animation = new TranslateAnimation(screenW, 0, 0, 0);
		animation.setDuration(280);
		animation.setFillAfter(false);
		mSwipeBackLayout.startAnimation(animation);
	}
	
	@Override
	public void onBackPressed()
	{
		// The back key slides the activity out through the swipe-back layout instead of finishing
		// it directly.
		scrollToFinishActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FenvotraApp.Instance().addActivity(this);
	
		// 初始化对话框
		loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
	
		simpleDialog = new SimpleDialog(this);
		simpleDialog.setCanceledOnTouchOutside(false);
	
		// 初始化SharePreference
		spInfo = new SharePreferenceUtil(getApplicationContext());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Always holds the most recently resumed activity.
		SystemConfig.activity = this;
		StatService.onResume(this);
	}

	protected void registerSystemHandler(Handler handler)
	{
		// Stored as a weak reference so the static config does not keep the handler reachable.
		SystemConfig.systemHandler = new WeakReference<Handler>(handler);
	}

	/**
	 * Synchronized on the class so concurrent callers never get the same ID. Positive values count
	 * up from 1; at Integer.MAX_VALUE the stored value becomes -1 and the call returns -2, and
	 * negatives then count down. At Integer.MIN_VALUE it becomes 0 and the call returns 1. The
	 * returned value is never 0 or -1 and never overflows, and the stored value always equals the
	 * last one returned.
	 */
	public synchronized static int getRequestID()
	{
		int requestID = FenvotraApp.Instance().getRequestNum();
		if (requestID == Integer.MAX_VALUE)
		{
			requestID = -1;
		}
		if (requestID == Integer.MIN_VALUE)
		{
			requestID = 0;
		}
		if (requestID > -1)
		{
			requestID++;
		} else
		{
			requestID--;
		}
		FenvotraApp.Instance().setRequestNum(requestID);
		return requestID;
	}

	/**
	 * 退出
	 */
	protected void exit()
	{
		// The first press sets the flag, shows a toast and posts message 10 after 2000 ms;
		// mHandler clears the flag for any message. A second press inside that window exits the
		// app and ends the process.
		if (!isExit)
		{
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(10, 2000);
		} else
		{
			FenvotraApp.Instance().exit();
			System.exit(0);
		}
	}

	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			isExit = false;
		}
	};

	/**
	 * Also writes the version name, device model and OS release into SystemConfig; the version is
	 * an empty string when the package lookup fails.
	 */
	protected String getVersion()
	{
		String version = "";
		PackageManager manager = this.getPackageManager();
		try
		{
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		SystemConfig.VERSION = version;
		SystemConfig.DEVICE_MODEL = android.os.Build.MODEL;
		SystemConfig.DEVICE_RELEASE = android.os.Build.VERSION.RELEASE;
		return version;
	}

	public String getUserID()
	{
		// The getters below all use this pattern: read the in-memory value, fall back to
		// preferences when blank, and cache the fallback.
		String userID = FenvotraApp.Instance().getUserInfo().getUserId();
		if (StringUtil.isBlank(userID))
		{
			userID = spInfo.getUserId();
			FenvotraApp.Instance().getUserInfo().setUserId(userID);
		}
		return userID;
	}

	public boolean isStaffLikeSupport()
	{
		return spInfo.getIsStaffLikeSupport();
	}

	/**
	 * 是否支持一卡通
	 */
	public boolean isOneCardSupport()
	{
		return spInfo.getIsOneCardSupportSupport();
	}

	/**
	 * 是否支持新的业务
	 */
	public boolean isNewBusinessSupport()
	{
		return spInfo.getIsNewBusinessSupport();
	}

	/**
	 * 是否支持物业缴费
	 */
	public boolean isPropertyBillPaymentSupport()
	{
		return spInfo.getIsPropertyBillPaymentSupport();
	}

	/**
	 * 是否支持预缴费
	 */
	public boolean isPrePaySupported()
	{
		return spInfo.getIsPrePaySupported();
	}

	public boolean isLogin()
	{
		String userId = getUserID();
		// Logged in means a non-empty user ID other than "0".
		return userId.length() > 0 && !userId.equals("0");
	}

	public String getRegion()
	{
		// 先从Application读取，如果没有，再从Preference读
		String region = FenvotraApp.Instance().getUserInfo().getResidentialId();
		if (StringUtil.isBlank(region))
		{
			region = spInfo.getResidentialId();
			FenvotraApp.Instance().getUserInfo().setResidentialId(region);
		}
		return region;
	}

	/**
	 * 从Preference / Application 获取customerCode
	 */
	public String getCustCode()
	{
		String custCode = FenvotraApp.Instance().getUserInfo().getCustCode();
		if (StringUtil.isBlank(custCode))
		{
			custCode = spInfo.getCustCode();
			FenvotraApp.Instance().getUserInfo().setCustCode(custCode);
		}
		return custCode;
	}

	/**
	 * 从Preference / Application 获取Mobile
	 */
	public String getMobile()
	{
		String mobile = FenvotraApp.Instance().getUserInfo().getMobile();
		if (StringUtil.isBlank(mobile))
		{
			mobile = spInfo.getMobile();
			FenvotraApp.Instance().getUserInfo().setMobile(mobile);
		}
		return mobile;
	}

	/**
	 * 获取用户头像
	 */
	public String getImageUrl()
	{
		String imageUrl = FenvotraApp.Instance().getUserInfo().getImageUrl();
		if (StringUtil.isBlank(imageUrl))
		{
			imageUrl = spInfo.getImageUrl();
			FenvotraApp.Instance().getUserInfo().setImageUrl(imageUrl);
		}
		return imageUrl;
	}

	/**
	 * 获取用户昵称
	 */
	public String getNickName()
	{
		String nickName = FenvotraApp.Instance().getUserInfo().getNickName();
		if (StringUtil.isBlank(nickName))
		{
			nickName = spInfo.getNickName();
			FenvotraApp.Instance().getUserInfo().setNickName(nickName);
		}
		return nickName;
	}

	/**
	 * 获取用户Email
	 */
	public String getMail()
	{
		String mail = FenvotraApp.Instance().getUserInfo().getMail();
		if (StringUtil.isBlank(mail))
		{
			mail = spInfo.getMail();
			FenvotraApp.Instance().getUserInfo().setMail(mail);
		}
		return mail;
	}

	/**
	 * 获取用户名
	 */
	public String getUserName()
	{
		String name = FenvotraApp.Instance().getUserInfo().getUserName();
		if (StringUtil.isBlank(name))
		{
			name = spInfo.getUserName();
			FenvotraApp.Instance().getUserInfo().setUserName(name);
		}
		return name;
	}

	public String getBaiduUserId()
	{
		return spInfo.getBaiduUsrID();
	}

	/**
	 * 判断当前用户是否为业主
	 */
	public boolean checkIsOwner()
	{
		// Reads only preferences, not the in-memory user info; both values must be non-blank and
		// the relation exactly "owner".
		String relation = spInfo.getRelation();
		String custCode = spInfo.getCustCode();
		if (!StringUtil.isBlank(relation) && !StringUtil.isBlank(custCode) && relation.equals("owner"))
		{
			return true;
		}
		return false;
	}
	

	/**
	 * 判断当前用户是否通过验证
	 */
	public boolean checkIsCardHolder()
	{
		String relation = spInfo.getRelation();
		String custCode = spInfo.getCustCode();
		// Any non-blank relation together with a non-blank customer code counts, whatever the
		// relation is.
		if (!StringUtil.isBlank(relation) && !StringUtil.isBlank(custCode))
		{
			return true;
		}
		return false;
	}

	/**
	 * @Name getOSVersion
	 * @Description 获取操作系统相关的信息
	 */
	public String getOSVersion()
	{
		StringBuilder buff = new StringBuilder();
		buff.append("Android");
		// Always returns "Android".
		return new String(buff);
	}

	protected void showRegisterDialog()
	{
		// No message is set here, so the dialog shows whatever message was last set on
		// simpleDialog.
		simpleDialog.setPositiveText("注册");
		simpleDialog.setOnPositiveListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();

				// Starts registration, then calls the app-wide exit and finishes this activity.
				Intent intent = new Intent(BaseActivity.this, RegistrationActivity.class);
				startActivity(intent);
				FenvotraApp.Instance().exit();
				finish();
			}
		});

		simpleDialog.setOnNegativeListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
			}
		});

		simpleDialog.show();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * 格式化following url to file path
	 * 
	 * @return FILE_IMG_CASH_PATH/MD5(url).cach
	 */
	protected String formatPath(String url)
	{
		// For example, a URL whose MD5 string is h maps to FILE_IMG_CASH_PATH + "/" + h + ".cach".
		return SystemConfig.FILE_IMG_CASH_PATH + "/" + MD5Util.getMD5Str(url) + ".cach";
	}

	/**
	 * 格式化输出json数据，并以txt文件保存
	 */
	protected void saveJsonToFile(final Object object, final String fileName)
	{
		// run() is called directly, so serialization, delete and write all happen synchronously on
		// the caller's thread.
		new Runnable()
		{

			@Override
			public void run()
			{
				String result = FileOperator.getJsonStr(object);

				File f = new File(SystemConfig.FILE_DATA_SAVE_PATH + fileName);
				// Removes any existing file now; the file is rewritten now by
				// createFile.
				f.delete();
				FileOperator.createFile(SystemConfig.FILE_DATA_SAVE_PATH, fileName, result);
			}
		}.run();
	}

	/**
	 * 读取txt文件里的json数据，并转换成指定的类
	 */
	public <T> T readJsonData(String fileName, Class<T> clzss)
	{
		// Uses the same path concatenation as saveJsonToFile, so a file saved under a name can be
		// read back with that same name.
		String result = FileOperator.readJson(SystemConfig.FILE_DATA_SAVE_PATH + fileName);
		return FileOperator.<T> getResultModel(result, clzss);
	}
}
