/*
 * Re-login screen shown after the account was signed in elsewhere, using a two-step sign-in.
 * onSureClick validates the inputs and sends a house query with the MD5 of the password.
 * showPropertySelectDialog then either logs in with the only house or lets the user pick one in
 * HouseSelectActivity, and onActivityResult carries that pick into the same login request.
 * toNextActivity stores the returned profile and the chosen house in the app instance and
 * SharePreferenceUtil, then opens MainActivity. The account and password fields are filled by
 * checkAccount and checkPassword, so every later step depends on onSureClick having run first.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.HouseInfoItem;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.LoginSource;
import com.fenvotra.comm.threads.QueryHouseInfoSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.LoginSSOHandler;
import com.fenvotra.handler.QueryHouseInfoSSOHandler;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.model.http.QueryHouseInfoReq;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LoginActivitySingleSO extends BaseActivity {
	private EditText accountET;
	private EditText passwordET;
	private TextView forgetPasswordTV;
	private String account;
	private String password;
	private SharePreferenceUtil spInfo;
	/**
	 * Receives login responses. It is distinct from mHandler below, which only manages the
	 * double-back exit window.
	 */
	private LoginSSOHandler mhandler;
	/**
	 * Request code for HouseSelectActivity; onActivityResult matches on it.
	 */
	private final int HOUSE_INFO_REQUESR_CODE = 31;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_sso);
		spInfo = new SharePreferenceUtil(LoginActivitySingleSO.this);
		init();
		setOnclickListener();
		// Shown on every creation to tell the user the session was taken over elsewhere.
		Toast.makeText(LoginActivitySingleSO.this, "您的账号已在别处登录，请重新登录", Toast.LENGTH_LONG).show();
	}

	/**
	 * 返回按钮监听
	 * 
	 * @param view
	 */
	public void onBackClick(View view) {
		// When both fields are blank, the app exits at once; otherwise the user must confirm
		// discarding the typed input.
		if (StringUtil.isBlank(passwordET.getText().toString()) && StringUtil.isBlank(accountET.getText().toString())) {
			FenvotraApp.Instance().exit();
		} else {

			simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
			simpleDialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
					FenvotraApp.Instance().exit();
				}
			});
			simpleDialog.setOnNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
				}
			});
			simpleDialog.show();
		}
	}

	/**
	 * 退出程序
	 */
	@Override
	protected void exit() {
		// The first press arms isExit and schedules its reset after 2000 ms. A second press before
		// the reset finishes and kills the process. For example, presses 1.5 s apart exit, while
		// presses 3 s apart show the toast again.
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(10, 2000);
		} else {
			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Same blank-field rule as onBackClick, but here an empty form goes through the
			// double-press exit() rather than the app-wide exit.
			if (StringUtil.isBlank(passwordET.getText().toString()) && StringUtil.isBlank(accountET.getText().toString())) {
				exit();
			} else {
				simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
						finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
				simpleDialog.setOnNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});
				simpleDialog.show();
			}
			// The back key is always consumed, so the default finish never runs.
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * 确认监听
	 * 
	 * @param view
	 */
	public void onSureClick(View view) {
		// checkAccount runs first and short-circuits, so at most one toast appears and password is
		// only read once the account is non-blank.
		if (checkAccount() && checkPassword()) {
			// Only the MD5 digest of the password is sent.
			QueryHouseInfoReq mReq = new QueryHouseInfoReq(account, MD5Util.getMD5Str(password));
			QueryHouseInfoSource mSource = new QueryHouseInfoSource(mReq, new QueryHouseInfoSSOHandler(LoginActivitySingleSO.this),
					getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
			loadingDialog.showDialog();
		}
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		FenvotraApp.Instance().setVisitor(false);
		mhandler = new LoginSSOHandler(this);
		accountET = (EditText) findViewById(R.id.accountEdit);
		// Pre-fills the last account saved by toNextActivity, so the user normally only re-enters
		// the password.
		accountET.setText(spInfo.getLoginAccount());
		passwordET = (EditText) findViewById(R.id.passwordEdit);
		passwordET.requestFocus();
		forgetPasswordTV = (TextView) findViewById(R.id.forgetPasswordTV);
	}

	/**
	 * 检查会员名或者手机号码
	 */
	private boolean checkAccount() {
		account = accountET.getText().toString();
		if (StringUtil.isBlank(account)) {
			Toast.makeText(this, R.string.please_edit_account, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 检查密码
	 */
	private boolean checkPassword() {
		// Stores the raw text in the password field, which later requests hash again.
		password = passwordET.getText().toString();
		if (StringUtil.isBlank(password)) {
			Toast.makeText(this, R.string.please_edit_password, Toast.LENGTH_SHORT).show();
			return false;
		} else if (password.length() < 6) {
			Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void setOnclickListener() {
		forgetPasswordTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivitySingleSO.this, ForgetPassword.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * 跳转到下一页面
	 * 
	 * @param mRsp
	 */
	public void toNextActivity(LoginRsp mRsp) {
		// Raises the refresh flags so that screens which read them reload data for the newly
		// logged-in user.
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;
		LoginRsp.userLoginBean loginBean = mRsp.getData();
		if (loginBean.getOpenStatus() != null) {
			Util.setStatus(this, loginBean.getOpenStatus());
		}

		// 设置用户信息
		UserInfoBean tmpUserInfo = FenvotraApp.Instance().getUserInfo();
		tmpUserInfo.setUserId(loginBean.getUserId());
		tmpUserInfo.setUserName(loginBean.getUserName());
		tmpUserInfo.setNickName(loginBean.getNickName());
		FenvotraApp.Instance().setUserId(loginBean.getUserId());
		FenvotraApp.Instance().setSessionId(loginBean.getSessionId());
		tmpUserInfo.setMobile(loginBean.getMobile());
		tmpUserInfo.setSex(loginBean.getSex());
		tmpUserInfo.setRelation(loginBean.getRelation());
		tmpUserInfo.setValidateType(loginBean.getValidateType());
		tmpUserInfo.setMail(loginBean.getEmail());
		tmpUserInfo.setImageUrl(loginBean.getImageUrl());
		tmpUserInfo.setCustCode(loginBean.getCustCode());
		tmpUserInfo.setUserType(loginBean.getUserType());
		spInfo.setUserId(loginBean.getUserId());
		spInfo.setCustCode(loginBean.getCustCode());
		spInfo.setNickName(loginBean.getNickName());
		spInfo.setMobile(loginBean.getMobile());
		spInfo.setSex(loginBean.getSex());
		spInfo.setIsFirstLogin(false);
		spInfo.setLoginAccount(account);
		// Persists the MD5 digest, not the plain password.
		spInfo.setPassword(MD5Util.getMD5Str(password));
		spInfo.setImageUrl(loginBean.getImageUrl());
		spInfo.setMail(loginBean.getEmail());
		spInfo.setUserName(loginBean.getUserName());

		spInfo.setRelation(loginBean.getRelation());
		spInfo.setValidateType(loginBean.getValidateType());

		List<String> myTags = new ArrayList<String>();
		// Push tags are the region and the city id. The city id was saved by savePropertyInfo
		// before this login was sent.
		myTags.add(getRegion());
		// 添加cityid
		myTags.add(spInfo.getCityId());
		PushManager.setTags(getApplicationContext(), myTags);
		loadingDialog.closeDialog();
		Intent intent = new Intent(LoginActivitySingleSO.this, MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * 保存物业相关信息
	 * 
	 * @param item
	 */
	public void savePropertyInfo(HouseInfoItem item) {
		// 是否支持蓝牙功能
		if (item.getOpenBluetooth() != null) {
			// Bluetooth support is true only for the exact value "1"; null or any other value,
			// such as "0", stores false.
			if (item.getOpenBluetooth().equals("1")) {
				spInfo.setIsBluetoothSupport(true);
			} else {
				spInfo.setIsBluetoothSupport(false);
			}
		} else {
			spInfo.setIsBluetoothSupport(false);
		}
		// The house's region is stored as the city id, which toNextActivity later uses as a push
		// tag.
		spInfo.setCityId(item.getRegion());
		spInfo.setResidentialName(item.getProjectName());
		spInfo.setResidentialId(item.getProjectCode());
		spInfo.setBuildName(item.getBuildingName());
		spInfo.setBuildId(item.getBuildingCode());
		spInfo.setHouseName(item.getHouseName());
		spInfo.setHouseId(item.getHouseCode());
		spInfo.setValidateCode(item.getValidateCode());
	}

	/**
	 * 显示登录失败信息
	 * 
	 * @param mRsp
	 */
	public void toastWrongMsg(LoginRsp mRsp) {
		loadingDialog.closeDialog();
		// Appends the server's description from the response head to the failure text.
		Toast.makeText(LoginActivitySingleSO.this, "登录失败:" + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}

	public void dismissDialog() {
		loadingDialog.dismiss();
	}

	/**
	 * 点击注册
	 * 
	 * @param view
	 */
	public void onRegisterClick(View view) {
		StatService.onEvent(this, "registerClick", "首页点击注册");
		FenvotraApp.Instance().setVisitor(false);
		Intent intent = new Intent(this, RegistrationActivity.class);
		startActivity(intent);
	}

	public void onVisitorClick(View view) {
		StatService.onEvent(this, "visitor", "游客");
		// Marks the session as a visitor and skips login entirely.
		FenvotraApp.Instance().setVisitor(true);
		Intent intent = new Intent(this, TouristHomeActivity.class);
		startActivity(intent);
	}

	/**
	 * 显示筛选物业的对话框
	 */
	public void showPropertySelectDialog(QueryHouseInfoRsp mRsp) {
		loadingDialog.closeDialog();
		// A null or empty house list is reported as a wrong account or password.
		if (mRsp.getData().getList() == null || mRsp.getData().getList().size() == 0) {
			Toast.makeText(LoginActivitySingleSO.this, R.string.wrong_account_or_password, Toast.LENGTH_SHORT).show();
		} else {
			// With exactly one house, no choice is needed; its data is saved and login proceeds
			// directly with its house code.
			if (mRsp.getData().getList().size() == 1) {
				HouseInfoItem item = mRsp.getData().getList().get(0);
				savePropertyInfo(item);
				LoginReq mReq = new LoginReq(item.getHouseCode(), account, MD5Util.getMD5Str(password), getBaiduUserId(), getOSVersion());
				LoginSource mLoginSource = new LoginSource(mReq, getRequestID(), mhandler);
				FenvotraApp.Instance().dispatch(mLoginSource);
				loadingDialog.showDialog();
			} else {
				Intent intent = new Intent(LoginActivitySingleSO.this, HouseSelectActivity.class);
				// With several houses, the whole data object is passed to HouseSelectActivity, and
				// the choice comes back through onActivityResult.
				intent.putExtra("houseData", mRsp.getData());
				startActivityForResult(intent, HOUSE_INFO_REQUESR_CODE);
			}
		}
	}

	/**
	 * 显示查询物业信息失败
	 */
	public void toastBadQueryInfo(QueryHouseInfoRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(LoginActivitySingleSO.this,
				new StringBuilder(getResources().getString(R.string.query_house_info_failed)).append(":").append(mRsp.getHead().getDescribe()).toString(),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case HOUSE_INFO_REQUESR_CODE:
			// Login proceeds only when a result Intent carrying a houseItem is returned;
			// resultCode is not checked.
			if (data != null) {
				HouseInfoItem item = (HouseInfoItem) data.getSerializableExtra("houseItem");
				savePropertyInfo(item);
				// Rebuilds the login request from the account and password kept since onSureClick,
				// hashing the password again.
				LoginReq mReq = new LoginReq(item.getHouseCode(), account, MD5Util.getMD5Str(password), getBaiduUserId(), getOSVersion());
				LoginSource mLoginSource = new LoginSource(mReq, getRequestID(), mhandler);
				FenvotraApp.Instance().dispatch(mLoginSource);
				loadingDialog.showDialog();
			}
			break;
		}
	}
}
