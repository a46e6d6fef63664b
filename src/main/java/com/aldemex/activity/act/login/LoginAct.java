/*
 * Runs the phone-and-password sign-in screen. Two text watchers enable the login button only while
 * both fields hold text, and a click checks the phone format before sending an OAuth
 * password-grant request. Replies chain through onHttpSuc by request id: a token reply stores
 * login info and asks for the user's detail, the detail reply asks for the user's houses, and the
 * house reply picks the next screen. Other buttons open password recovery, registration, or a
 * visitor path that wipes saved login state first.
 */
package com.aldemex.activity.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.user.mine.CitySelectAct;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.act.register.RegFindPwdAct;
import com.aldemex.activity.module.user.account.RegisterAct;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.OauthParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.LoginResponse;
import com.aldemex.activity.utils.ActivityUtils;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.DeviceUtil;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

public class LoginAct extends BaseActivity implements View.OnClickListener {

	private ClearableEditText userNameEdit, passwordEdit;
	private Button forgetPwdButton, loginButton;
	private Button registerButton;

	/**
	 * Set by the two text watchers; the login button is enabled only while both are true.
	 */
	private boolean userNameValid = false;
	private boolean passwordValid = false;

	/**
	 * Copied from the inputs only when both fields are non-empty, so they hold the text from the
	 * last time the button was enabled; onClick validates and login2 sends these fields.
	 */
	private String userName = "";
	private String password = "";
	private Button visitorButton;

	/**
	 * 用户名密码的文字是否不为空
	 */
	private boolean isTextNotEmpty(CharSequence text) {
		return !TextUtils.isEmpty(text);
	}

	/**
	 * 输入的手机号码是否合法
	 */
	private boolean isPhoneValid(String phoneNum) {
		// Shows the error toast itself, so a caller only has to skip the action on false.
		if (!PhoneUtils.isMobileNumber(phoneNum)) {
			ToastUtils.show(this, getString(R.string.warn_phone_err));
			return false;
		}

		return true;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		userNameEdit = (ClearableEditText) findViewById(R.id.cetUserName);
		passwordEdit = (ClearableEditText) findViewById(R.id.cetPwd);
		userNameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including clearing, so the button state follows the
				// current text.
				userNameValid = isTextNotEmpty(s);
				updateLoginButton();
			}
		});

		passwordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				passwordValid = isTextNotEmpty(s);
				updateLoginButton();
			}
		});

		loginButton = (Button) findViewById(R.id.btnLoginNew);
		loginButton.setOnClickListener(this);

		forgetPwdButton = (Button) findViewById(R.id.btnForgetPwd);
		forgetPwdButton.setOnClickListener(this);

		registerButton = (Button) findViewById(R.id.btnGotoRegister);
		registerButton.setOnClickListener(this);

		visitorButton = (Button) findViewById(R.id.btnVisitor);
		visitorButton.setOnClickListener(this);
	}

	/**
	 * 更新登陆按钮是否可用
	 */
	private void updateLoginButton() {
		if (userNameValid && passwordValid) {
			loginButton.setEnabled(true);

			// Refreshing here rather than at click time works because the button cannot be clicked
			// while either field is empty.
			userName = userNameEdit.getText().toString();
			password = passwordEdit.getText().toString();
		} else {
			loginButton.setEnabled(false);
		}
	}

	/**
	 * 进入找回密码
	 */
	private void gotoForgetPwd() {
		startActivity(new Intent(LoginAct.this, RegFindPwdAct.class));
	}

	/**
	 * 获取我的房屋
	 */
	private void requestMeHouse() {
		MeHouseRequest request = new MeHouseRequest();
		request.addHeader("Authorization", getHeaderToken());
		// The id is echoed back to onHttpSuc and onHttpFail, which switch on it to tell this
		// house-list reply from the detail and token replies.
		request.setRequestId(983);
		HttpCallback httpCallback = new HttpCallback<GetMeHouseResponse>(this, GetMeHouseResponse.class);
		HttpManager.getInstance().request(this, request, httpCallback);
	}

	/**
	 * 进入注册
	 */
	private void gotoRegister() {
		RegisterAct.startNewAccount(LoginAct.this);
	}

	/**
	 * 获取个人详情
	 */
	public void requestMineDetail() {
		MineDetailParams params = new MineDetailParams();
		params.addHeader("Authorization", getHeaderToken());
		params.setRequestId(974);
		LogUtils.debug("参数：", params.toString());
		HttpCallback httpCallback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse.class);
		HttpManager.getInstance().request(this, params, httpCallback);
	}

	/**
	 * 用当前输入的用户名密码登录
	 */
	protected void login2(String userName2, String password2) {
		// Shown once for the whole chain; onHttpSuc cancels it for every reply, and onHttpFail
		// cancels it for the three ids this screen sends.
		loadingView.show();
		OauthParams params = new OauthParams();
		params.setGrant_type("password");
		params.setClient_id(AppUtils2.getMetaData(this, "ZHUZHEER_APP_CLIENT_ID"));
		params.setClient_secret(AppUtils2.getMetaData(this, "ZHUZHEER_APP_CLIENT_SECRET"));
		// The fields captured by updateLoginButton are sent, not the userName2 and password2
		// arguments.
		params.setUsername(userName);
		params.setPassword(password);
		params.setScope("all");
		params.setDevice_token(DeviceUtil.getDeviceToken(this));
		params.setRequestId(999);
		HttpCallback httpCallback = new HttpCallback<LoginResponse>(this, LoginResponse.class);
		HttpManager.getInstance().requestWithUrl(this, "api/fenvotra/oauth/access_token", params, httpCallback);
	}

	/**
	 * 跳转到 设置主房屋
	 */
	public void gotoMainHouseSet() {
		Intent intent = new Intent(LoginAct.this, MainHouseSetAct.class);
		// onActivityResult only calls super, so this screen does nothing of its own when
		// MainHouseSetAct or CitySelectAct returns.
		startActivityForResult(intent, 1140);
	}

	/**
	 * 跳转到 选择城市
	 */
	public void gotoCitySelect() {
		Intent intent = new Intent(LoginAct.this, CitySelectAct.class);
		startActivityForResult(intent, 1130);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLoginNew:
			// On an invalid number, isPhoneValid has already shown a toast and no request is sent.
			if (isPhoneValid(userName)) {
				login2(userName, password);
			}

			break;

		case R.id.btnForgetPwd:
			gotoForgetPwd();
			break;

		case R.id.btnGotoRegister:
			gotoRegister();
			break;

		case R.id.btnVisitor:// 游客模式
			//清除登录信息
			sharedPreferenceDao.clearLoginInfo(LoginAct.this);
			AppDataManager.getInstance().setAccountInfo("", "");
			AppDataManager.getInstance().setTokenInfo("", "");
			sharedPreferenceDao.putValue("is_normal_register_or_scann_register", null);
			sharedPreferenceDao.clearCache();

			Intent intent = new Intent(LoginAct.this, CitySelectAct.class);
			// This screen is not finished, so going back from city selection returns to login.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		initViews();
	}

	@Override
	public void onHttpFail(int status, int requestId, String message) {
		super.onHttpFail(status, requestId, message);
		// Failures with any other id are left to the base class only.
		switch (requestId) {
		case 983:
			loadingView.cancel();
			break;
		case 999:
			loadingView.cancel();
			break;
		case 974:
			loadingView.cancel();
			break;
		}
	}

	@Override
	public void onHttpSuc(int status, int requestId, Object result) {
		super.onHttpSuc(status, requestId, result);
		// Cancelled before the switch so that every successful reply, whatever its id, hides the
		// loading view.
		loadingView.cancel();
		switch (requestId) {
		case 974:
			loadingView.cancel();
			ToastUtils.show(LoginAct.this, getString(R.string.login_success_tip));
			GetMineMeDetailResponse response3 = (GetMineMeDetailResponse) result;
			// A null result ends the chain with a toast; nothing is saved and the house list is
			// not requested.
			if (response3.getResult() == null) {
				ToastUtils.show(LoginAct.this, "请确认您是否有注册信息");
				return;
			}
			// Saved before requesting houses, since the house step reads shared state from
			// AppDataManager.
			AppDataManager.getInstance().saveResponse(requestId, response3);

			// 获取房屋信息 ，如果我的房屋为空，跳转到选择城市，否则跳转到我的房屋选择主房
			requestMeHouse();

			break;
		case 983:

			GetMeHouseResponse meHouseResponse = (GetMeHouseResponse) result;
			AppDataManager.getInstance().saveResponse(requestId, meHouseResponse);
			// A null reply, a null list and an empty list all lead to city selection; for example,
			// two houses with a saved main house open the main page and finish the activity stack,
			// while two houses without one open main-house setup.
			if (meHouseResponse != null && meHouseResponse.getResult() != null && meHouseResponse.getResult().size() != 0) {
				// 有房产，我的房屋
				if (AppDataManager.getInstance().getMainHouse() == null) {
					gotoMainHouseSet();
				} else {
					AppUtils.gotoPage(LoginAct.this, "main");
					ActivityUtils.finishActivities(LoginAct.this);
				}

			} else {
				// 无房产，选择城市
				gotoCitySelect();
			}

			break;
		case 999:
			LogUtils.info(TAG, "status:" + status + "," + "what:" + requestId + "," + "response:" + result.toString());
			LoginResponse response = (LoginResponse) result;
			// A null result means no token, so no login info is stored and the detail request is
			// not sent.
			if (response.getResult() == null) {
				ToastUtils.show(LoginAct.this, "登录失败");
				return;
			}
			// The stored account name is lowercased and trimmed, whereas the token request sent
			// the userName field unchanged.
			setLoginInfo(response, userNameEdit.getText().toString().toLowerCase().trim(), passwordEdit.getText().toString());
			requestMineDetail();
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Defaults to false, so only an intent that carries the extra set to true closes this
		// screen.
		if (intent.getBooleanExtra("EXIT_APP", false)) {
			finish();
		}
	}
}
