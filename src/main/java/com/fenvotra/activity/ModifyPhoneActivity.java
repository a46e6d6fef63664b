/*
 * Second step of changing the phone number. It validates a new number, generates a verification
 * code on the device, sends it by SMS and starts a 90-second countdown on the request button. On
 * save, the typed code is compared with the generated one. Then a ModifyUserRequest is dispatched
 * with the new phone and the MD5 of the password received from ModifyPhoneInputPswActivity.
 * Success updates the cached and stored mobile and returns to login. Back, from either the toolbar
 * or the hardware key, reopens the password step.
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
import android.widget.ImageButton;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.handler.ModifyPhoneHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.StringUtil;

/**
 * {@link ModifyPhoneActivity}修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {

	private EditText phoneET;
	private EditText veriCodeET;
	private Button getVeriCodeBtn;
	private ImageButton saveBtn;
	private String phoneStr;
	private String veriCodeInput;
	/**
	 * Starts non-null so the equals call in checkVeriCode works even before any code has been
	 * requested.
	 */
	private String veriCodeGen = "";
	/**
	 * Plain password typed on the previous screen. It is hashed with MD5 only when the request is
	 * built.
	 */
	private String password;
	private ModifyPhoneHandler mhandler;
	private VericodeCount mVericodeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_phone);
		init();
		setListeners();
	}

	public void init() {
		mhandler = new ModifyPhoneHandler(ModifyPhoneActivity.this);
		phoneET = (EditText) findViewById(R.id.et_new_phone_num);
		phoneET.setSelectAllOnFocus(true);
		veriCodeET = (EditText) findViewById(R.id.et_vericode);
		veriCodeET.setSelectAllOnFocus(true);
		getVeriCodeBtn = (Button) findViewById(R.id.btn_get_vericode);
		saveBtn = (ImageButton) findViewById(R.id.ib_save);
		// Expects a "password" extra in the launching intent, as put by
		// ModifyPhoneInputPswActivity.toNextActivity.
		password = getIntent().getExtras().getString("password");
	}

	public void setListeners() {
		// 获取校验码点击事件
		getVeriCodeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkPhone();
			}
		});

		saveBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkVeriCode()) {

					// phoneStr is the value saved by the last checkPhone that passed validation,
					// and the password digest goes in the fifth position.
					ModifyUserReq mReq = new ModifyUserReq(getUserID(), phoneStr,  "",  "",  MD5Util.getMD5Str(password),  "",  "",  "",  "",  "",  "",  "",  "");
					ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), mhandler);
					FenvotraApp.Instance().dispatch(mSource);

				}

			}
		});
	}

	public void onBackClick(View view) {
		// Goes back to the password step and finishes this screen rather than popping the back
		// stack.
		Intent intent = new Intent(ModifyPhoneActivity.this, ModifyPhoneInputPswActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(ModifyPhoneActivity.this, ModifyPhoneInputPswActivity.class);
			startActivity(intent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * checkPhone() 校验手机号是否合法
	 */
	private void checkPhone() {
		phoneStr = phoneET.getText().toString();
		if (StringUtil.isBlank(phoneStr)) {
			Toast.makeText(ModifyPhoneActivity.this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show();
			phoneET.requestFocus();
		} else if (!StringUtil.checkIsPhoneNum(phoneStr)) {
			Toast.makeText(ModifyPhoneActivity.this, R.string.format_wrong, Toast.LENGTH_SHORT).show();
			phoneET.requestFocus();
		} else {
			// 生成随机验证码
			veriCodeGen = StringUtil.getRandomVeriCode();
			SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(), 2, new SendSMSReq(phoneStr, veriCodeGen, "1"));
			FenvotraApp.Instance().dispatch(mSendSMSSource);
			
			// The timer is created once and reused; calling start() again restarts the full 90
			// seconds with one tick per second.
			if (mVericodeCount == null) {
				mVericodeCount = new VericodeCount(90*1000, 1000);
			}
			mVericodeCount.start();
		}
	}

	/**
	 * @return 校验码是否合法
	 */
	private boolean checkVeriCode() {
		boolean valid = false;
		veriCodeInput = veriCodeET.getText().toString();

		// A blank entry is rejected before the comparison, so the generated code is matched only
		// against non-blank input.
		if (StringUtil.isBlank(veriCodeInput)) {
			Toast.makeText(ModifyPhoneActivity.this, R.string.please_input_vericode, Toast.LENGTH_SHORT).show();
			veriCodeET.requestFocus();
		} else if (!veriCodeGen.equals(veriCodeInput)) {
			Toast.makeText(ModifyPhoneActivity.this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
			veriCodeET.requestFocus();
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * toastSuccessInfo() 修改手机成功
	 */
	public void toastSuccessInfo() {
		// The new number is written to both the in-memory user info and the preferences before the
		// app exits to the login screen.
		FenvotraApp.Instance().getUserInfo().setMobile(phoneStr);
		spInfo.setMobile(phoneStr);
		Toast.makeText(ModifyPhoneActivity.this, R.string.modify_phone_successfully, Toast.LENGTH_LONG).show();
		FenvotraApp.Instance().exit();
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * @param mRsp 修改手机号失败
	 */
	public void toastFailedInfo(ModifyUserRsp mRsp) {
		Toast.makeText(ModifyPhoneActivity.this, getResources().getString(R.string.modify_phone_failed) + mRsp.getHead().getDescribe(), Toast.LENGTH_LONG).show();
		// A failed change toasts the server's description and closes this screen.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from touching the button after the activity is destroyed.
		if (mVericodeCount != null) {
			mVericodeCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Drives the request button. Each tick disables it and shows the whole seconds left, e.g.
	 * 45300 ms left gives 45. onFinish re-enables it with the original label.
	 */
	class VericodeCount extends CountDownTimer {

		public VericodeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getVeriCodeBtn.setEnabled(true);
			getVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_red);
			getVeriCodeBtn.setText(getResources().getString(R.string.get_code_txt));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getVeriCodeBtn.setEnabled(false);
			getVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_gray);
			getVeriCodeBtn.setText(getResources().getString(R.string.recapture) + millisUntilFinished/1000 + getResources().getString(R.string.second));
		}
	}
}
