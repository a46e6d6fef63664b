/*
 * Drives password recovery through three chained requests, told apart by request id. Tapping the
 * get-code view validates the phone format and sends a registration check (979). When that
 * succeeds, requestCaptcha starts a countdown and asks for a verification code (996). The right
 * title-bar button validates all fields and posts the reset (978), and its success opens the login
 * screen. onHttpSuc and onHttpFail dispatch on these ids, so the id set on each params object must
 * match a case in those switches.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CaptchaCodesParams;
import com.aldemex.activity.http.params.RegisterCheckParams;
import com.aldemex.activity.http.params.ResetPasswordParams;
import com.aldemex.activity.http.response.PostCaptchaCodesResponse;
import com.aldemex.activity.http.response.PostRegisterOrNotResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.CodeCountDown;

/**
 * 找回密码页
 * 
 */
public class RegFindPwdAct extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit, verifyCodeEdit, pwdEdit, pwdConfirmEdit;

	/**
	 * A new instance is created on each requestCaptcha call, with getCodeText and this activity
	 * passed in.
	 */
	private CodeCountDown countDownTimer;

	private TextView verifyCodeWrongTips, getCodeText, pwdFormatWrongTips,

	twoPwdNotSameTips;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg_findpwd);

		setTitle(getString(R.string.title_find_pwd));
		
		initViews();
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.etPhoneNumFindPWD);
		verifyCodeEdit = (EditText) findViewById(R.id.etVerifyCodeFindPWD);
		verifyCodeWrongTips = (TextView) findViewById(R.id.tvVerifyCodeWrongTips);
		getCodeText = (TextView) findViewById(R.id.tvGetCodeFindPWD);
		pwdEdit = (EditText) findViewById(R.id.etPwd1FindPWD);
		pwdFormatWrongTips = (TextView) findViewById(R.id.tvPWDFormatWrongTips);
		pwdConfirmEdit = (EditText) findViewById(R.id.etPwd2FindPWD);
		twoPwdNotSameTips = (TextView) findViewById(R.id.tvTwoPWDNotSameTips);
		// All three error tips start hidden. Only the get-code view gets a click listener here;
		// submission arrives through onRightBtnClick.
		verifyCodeWrongTips.setVisibility(View.GONE);
		getCodeText.setOnClickListener(this);
		pwdFormatWrongTips.setVisibility(View.GONE);
		twoPwdNotSameTips.setVisibility(View.GONE);
	}
	/**
	 * Re-checks the phone format, then asks the server whether the number is registered, tagged
	 * 979. The captcha request is sent only after this check succeeds, from onHttpSuc.
	 */
	private void checkPhoneRegistered() {
		// 判断手机号码
				if (!PhoneUtils.isMobileNumber(phoneEdit.getText().toString())) {
					ToastUtils.show(RegFindPwdAct.this,
							getString(R.string.warn_your_phoneNum_type_is_wrong));
				} else {

					String phone = phoneEdit.getText().toString();
					
					LogUtils.debug("RegFindPwdAct", "url+phone:," + phone);
					
					RegisterCheckParams params = new RegisterCheckParams();
					params.setPhoneNum(phone);
					params.setRequestId(979);
					HttpCallback<?> callback = new HttpCallback<PostRegisterOrNotResponse>(
							RegFindPwdAct.this, PostRegisterOrNotResponse.class);
					HttpManager.getInstance().request(RegFindPwdAct.this,params, callback);
				}
	}

	/**
	 * Validation stops at the first failure, in this order: phone format, any empty field, the two
	 * passwords differing, then password format. For example, entering "abc" and "abd" shows only
	 * the mismatch tip, even if "abc" would also fail the format check. The reset request is sent
	 * only when every check passes.
	 */
	private void submitResetPassword() {
		// 判断验证码和手机号码
		hideErrorTips();
		twoPwdNotSameTips.setVisibility(View.GONE);
		pwdFormatWrongTips.setVisibility(View.GONE);

		if (!PhoneUtils.isMobileNumber(phoneEdit.getText().toString())) {
			ToastUtils.show(RegFindPwdAct.this,
					getString(R.string.warn_please_input_your_phoneNum));
		} else if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())
				|| TextUtils.isEmpty(phoneEdit.getText().toString())
				|| TextUtils.isEmpty(pwdEdit.getText().toString())
				|| TextUtils.isEmpty(pwdConfirmEdit.getText().toString())) {
			ToastUtils.show(RegFindPwdAct.this,
					getString(R.string.please_input_whole_code));
		} else if (!pwdEdit.getText().toString()
				.equals(pwdConfirmEdit.getText().toString())) {
			twoPwdNotSameTips.setVisibility(View.VISIBLE);
		} else if (!PhoneUtils.isPasswordValid(pwdEdit.getText().toString())) {
			pwdFormatWrongTips.setVisibility(View.VISIBLE);
		} else {
			// 发
			loadingView.show();
			hideErrorTips();
			LogUtils.debug("RegFindPwdAct", "api/fenvotra/me/password/reset");
			String url = "api/fenvotra/me/password/reset";
			ResetPasswordParams params = new ResetPasswordParams();
			String phone = phoneEdit.getText().toString();
			LogUtils.debug("phone" ,phone);
			String newPwd = pwdEdit.getText().toString();
			String verifyCode = verifyCodeEdit.getText().toString();
			params.setNewPassword(newPwd);
			params.setMobile(phone);
			params.setVerifyCode(verifyCode);
			// Id 978 routes the outcome to the reset branches of onHttpSuc and onHttpFail.
			params.setRequestId(978);
			LogUtils.debug("RegFindPwdAct", phone);
			HttpCallback<?> callback = new HttpCallback<PostCaptchaCodesResponse>(
					this, PostCaptchaCodesResponse.class);
			// Sent through requestUrl with an explicit relative path, while the registration check
			// uses request without a url.
			HttpManager.getInstance().requestUrl(this,url,params, callback);
		}

	}

	private void hideErrorTips() {
		verifyCodeWrongTips.setVisibility(View.GONE);
		pwdFormatWrongTips.setVisibility(View.GONE);
		twoPwdNotSameTips.setVisibility(View.GONE);
	}

	/**
	 * 到登录页
	 */
	private void goToLogin() {
		startActivity(new Intent(this, LoginAct.class));
	}



	/**
	 * 获取验证码
	 */
	public void requestCaptcha() {

		// 请求验证码，并且倒计时
		countDownTimer = new CodeCountDown(60 * 1000, 1000, getCodeText, this);
		// The countdown runs for 60 * 1000 ms with a 1000 ms tick, or 60 ticks. It starts before
		// the request is sent and runs whatever the request's outcome.
		countDownTimer.start();
		LogUtils.debug("RegFindPwdAct", "api/fenvotra/captcha/codes");
		String url = "api/fenvotra/captcha/codes";
		CaptchaCodesParams params = new CaptchaCodesParams();
		// 设置手机号
		String phone = phoneEdit.getText().toString();
		params.setMobile(phone);
		params.setService("reset_fenvotra_password");
		params.setRequestId(996);
		LogUtils.debug("RegFindPwdAct", phone);
		LogUtils.debug("RegFindPwdAct", params.toString());
		HttpCallback<?> callback = new HttpCallback<PostCaptchaCodesResponse>(
				this, PostCaptchaCodesResponse.class);
		HttpManager.getInstance().requestUrl(this, url,params, callback);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The phone format is checked here with its own toast, and again inside
		// checkPhoneRegistered.
		case R.id.tvGetCodeFindPWD:
			// 手机输入框+验证码
			if (!PhoneUtils.isMobileNumber(phoneEdit.getText().toString())) {
				ToastUtils.show(RegFindPwdAct.this,
						getString(R.string.warn_please_input_your_phoneNum));
			} else {
				// 判断手机是否存在
				checkPhoneRegistered();
			}
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onHttpSuc(int reqType, int requestId, Object response) {
		// The base handler runs first, then the result is handled by request id; any id not listed
		// is ignored here.
		super.onHttpSuc(reqType, requestId, response);
		switch (requestId) {
		case 978:
			ToastUtils.showWithIcon(this, "找回成功", R.mipmap.success_reminder);
			goToLogin();
			break;
		case 979:
			// A successful registration check is what triggers the captcha request.
			requestCaptcha();
			break;
		case 996:
			ToastUtils.show(this, getString(R.string.get_verifycode_success));
			break;
		}
	}

	@Override
	public void onHttpFail(int httpCode, int requestId, String errorStr) {

		LogUtils.debug("失败", "status:" + httpCode + ",what:" + requestId
				+ ",resStr:" + errorStr);
		ErrorResponse errorResponse;

		String errorMsg;

		// If the error body does not parse, no toast is shown and the base handler is not called.
		errorResponse = parsErrorResponse(errorStr);
		if (errorResponse != null) {
			errorMsg = errorResponse.getError();
			switch (requestId) {
			// 是否已注册
			case 979: {
				// Code 211 on the registration check shows its own message and returns early,
				// which skips the base handler. Any other code reaches the break and the base
				// handler.
				if (errorResponse.getCode() == 211) {
					LogUtils.info("手机号码使用情况", errorMsg);
					ToastUtils.show(RegFindPwdAct.this, "本号码未注册,请检查手机号是否正确");
					return;
				}
			}
				break;
			// 获取验证码
			case 996:
				ToastUtils.show(RegFindPwdAct.this,
						getString(R.string.fail_to_get_verity));
				break;

			case 978:
				ToastUtils.show(RegFindPwdAct.this,
						getString(R.string.fail_to_reset_pwd));
				break;
	
			default:

				break;
			}

			// Reached for every parsed error except the 979 case with code 211, so the base
			// handler runs after the specific toast.
			super.onHttpFail(httpCode, requestId, errorStr);
		}
	}

	/**
	 * The title bar's right button serves as the submit action for the reset form.
	 */
	@Override
	public void onRightBtnClick(View view) {
		// 发
		submitResetPassword();
	}
}
