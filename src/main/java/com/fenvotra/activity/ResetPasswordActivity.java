/*
 * Runs the last step of a password reset. It reads the account, the delivery type and an already
 * sent code from the extras, lets the user request new codes and checks the form locally before
 * submitting. veriCodeList keeps every code passed in or generated here, and the typed code may
 * match any of them. The resend button starts a 90-second countdown that disables it, and
 * onDestroy cancels that timer. On success the MD5 of the new password goes through
 * ModifyPasswordSource. toNextActivity clears stored login data and opens LoginActivity, and both
 * back paths return to ForgetPassword.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyPasswordSource;
import com.fenvotra.comm.threads.SendEmailSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.handler.ResetPasswordHandler;
import com.fenvotra.model.http.ModifyPasswordReq;
import com.fenvotra.model.http.ModifyPasswordRsp;
import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全验证相关界面
 * 
 */
public class ResetPasswordActivity extends BaseActivity {

	private VericodeCount mCount;
	private Button recaptureVeriCodeBtn;
	private EditText newPasswordInputET, confirmPasswordET;
	private EditText veriCodeET;
	/**
	 * Accepted codes, growing with each resend. Earlier codes remain valid alongside newer ones.
	 */
	private List<String> veriCodeList;
	private ResetPasswordHandler mhandler;
	/**
	 * Code destination: a phone number for SMS when type is "1", an email address when type is
	 * "2".
	 */
	private String account = "";
	private String type = "";
	private SharePreferenceUtil spInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		veriCodeList = new ArrayList<String>();
		AppManagerUtil.getAppManager().addActivity(this);
		init();
		setOnClickListeners();
	}

	public void onBackClick(View v) {
		Intent intent = new Intent(this, ForgetPassword.class);
		startActivity(intent);
		finish();

	}

	// 按下手机返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default handling does not run after the
		// manual switch to ForgetPassword.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果按下的是手机上的返回按钮

			Intent intent = new Intent(this, ForgetPassword.class);
			startActivity(intent);
			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 相应组件初始化
	 */
	private void init() {
		Bundle bundle = this.getIntent().getExtras();
		account = bundle.getString("account");
		type = bundle.getString("type");
		// The code delivered before this screen opened is seeded as the first accepted entry.
		veriCodeList.add(bundle.getString("vericode"));
		spInfo = new SharePreferenceUtil(ResetPasswordActivity.this);
		mhandler = new ResetPasswordHandler(this);
		recaptureVeriCodeBtn = (Button) findViewById(R.id.btn_get_code);
		newPasswordInputET = (EditText) findViewById(R.id.et_new_password);
		confirmPasswordET = (EditText) findViewById(R.id.et_confirm_password);
		veriCodeET = (EditText) findViewById(R.id.et_veri_code);
	}

	/**
	 * 设置重新获取验证码按钮点击事件
	 */
	private void setOnClickListeners() {
		recaptureVeriCodeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The timer is created once and reused. Since onTick disables the button, start()
				// normally runs again only after onFinish has re-enabled it.
				if (mCount == null) {
					// 90秒倒计时
					mCount = new VericodeCount(90000, 1000);
				}
				mCount.start();
				// The code is generated on the device. It is stored locally for matching and also
				// passed in the send request.
				String veriCode = StringUtil.getRandomVeriCode();
				veriCodeList.add(veriCode);
				// For a type other than "1" or "2", the timer still starts and the code is still
				// added, but nothing is sent.
				if (type.equals("1")) {
					// A plain Handler is passed, so any reply to the send request is not handled
					// on this screen.
					SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(), getRequestID(),
					        new SendSMSReq(account, veriCode, "1"));
					FenvotraApp.Instance().dispatch(mSendSMSSource);
					Toast.makeText(ResetPasswordActivity.this, R.string.vericode_sended_to_phone, Toast.LENGTH_SHORT)
					        .show();
				} else if (type.equals("2")) {
					SendEmailSource mSendEmailSource = new SendEmailSource(new Handler(), getRequestID(),
					        new SendEmailReq(getString(R.string.reset_password_vericode), veriCode, account));
					FenvotraApp.Instance().dispatch(mSendEmailSource);
					Toast.makeText(ResetPasswordActivity.this, R.string.vericode_sended_to_mail, Toast.LENGTH_SHORT)
					        .show();
				}

			}
		});

	}

	/**
	 * 检查用户输入的信息是否合法
	 */
	private boolean CheckInputInfo(String pwd1, String pwd2, String veriCode) {
		// Checks run in order: blank code, either password blank, shorter than 6, longer than 20,
		// mismatch. The first failure shows a toast and focuses the matching field. For example,
		// "abc12" typed twice fails as too short; passwords of 6 to 20 characters that match pass.
		boolean flag = false;
		if (StringUtil.isBlank(veriCode)) {
			Toast.makeText(this, R.string.vericode_can_not_be_empty, Toast.LENGTH_SHORT).show();
			veriCodeET.requestFocus();
		} else if (StringUtil.isBlank(pwd1) || StringUtil.isBlank(pwd2)) {
			Toast.makeText(this, R.string.password_can_not_be_empty, Toast.LENGTH_SHORT).show();
			newPasswordInputET.requestFocus();
		} else if (pwd1.length() < 6 || pwd2.length() < 6) {
			Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
			newPasswordInputET.requestFocus();
		} else if (pwd1.length() > 20 || pwd2.length() > 20) {
			Toast.makeText(this, R.string.long_password, Toast.LENGTH_SHORT).show();
			newPasswordInputET.requestFocus();
		} else if (!pwd2.equals(pwd1)) {
			Toast.makeText(this, R.string.please_input_the_same_pwd, Toast.LENGTH_SHORT).show();
			confirmPasswordET.requestFocus();
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 确定按钮要填转的下一个界面
	 */
	public void toNextActivity() {
		toastSuccessInfo();
		Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
		startActivity(intent);
		// Clears the stored user id and name, resets the first-login flag and drops the in-memory
		// user info, so the login screen starts without a session.
		spInfo.setUserId("");
		spInfo.setCustName("");
		spInfo.setIsFirstLogin(true);
		FenvotraApp.Instance().setUserInfo(null);
		finish();
	}

	/**
	 * 提示成功信息
	 */
	public void toastSuccessInfo() {
		Toast.makeText(ResetPasswordActivity.this, R.string.modify_successfully, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示失败信息
	 */
	public void toastFailedInfo(ModifyPasswordRsp mRsp) {
		Toast.makeText(
		        ResetPasswordActivity.this,
		        getResources().getString(R.string.modify_failed) + ":" + mRsp.getHead().getDescribe(),
		        Toast.LENGTH_SHORT).show();
	}

	/**
	 * 在veriCodeList中查找用户输入的验证码是否正确
	 */
	private boolean checkIsCodeIn(String vericode) {
		boolean flag = false;
		for (String mCode : veriCodeList) {
			// Requires an exact string match against each stored code and stops at the first hit.
			if (vericode.equals(mCode)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	// 确定按钮点击事件
	public void onSureBtnClick(View v) {
		String newPassword = newPasswordInputET.getText().toString();
		String confirmPassword = confirmPasswordET.getText().toString();
		String veriCode = veriCodeET.getText().toString();

		if (CheckInputInfo(newPassword, confirmPassword, veriCode)) {
			if (!checkIsCodeIn(veriCode)) {
				Toast.makeText(this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
			} else {
				// The new password is sent as its MD5 string; type and account identify the
				// account to change.
				ModifyPasswordReq mReq = new ModifyPasswordReq(type, account, MD5Util.getMD5Str(newPassword));
				ModifyPasswordSource mPasswordSource = new ModifyPasswordSource(mReq, mhandler);
				FenvotraApp.Instance().dispatch(mPasswordSource);

			}
		}
	}

	/**
	 * 验证码区域点击事件
	 */
	public void onVericodeFLClick(View v) {
		veriCodeET.requestFocus();
	}

	public void onPasswordLLClick(View v) {
		newPasswordInputET.requestFocus();
	}

	public void onConfirmPwdLLClick(View v) {
		confirmPasswordET.requestFocus();
	}

	@Override
	protected void onDestroy() {
		if (mCount != null) {
			mCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 获取验证码倒计时
	 */
	class VericodeCount extends CountDownTimer {
		/**
		 * Both durations are in milliseconds; this screen uses 90000 in total with a tick every
		 * 1000.
		 */
		public VericodeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			recaptureVeriCodeBtn.setEnabled(true);
			recaptureVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_red);
			recaptureVeriCodeBtn.setText(getResources().getString(R.string.recapture_veriCode));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			recaptureVeriCodeBtn.setEnabled(false);
			recaptureVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_gray);
			// The label is built as prefix + whole seconds left + suffix; for example, 45000 ms
			// remaining shows 45. onFinish restores the red background and re-enables the button.
			recaptureVeriCodeBtn.setText(getResources().getString(R.string.recapture)
			        + (millisUntilFinished / 1000)
			        + getResources().getString(R.string.second));
		}
	}

}
