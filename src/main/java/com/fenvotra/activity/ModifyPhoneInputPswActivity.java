/*
 * Asks for the account login password before the phone number can be changed.
 * toModifyPhoneActivity rejects a blank entry. Otherwise it compares the MD5 digest of the input
 * with the digest held in preferences, and on a match passes the plain input to
 * ModifyPhoneActivity as the "password" extra. Back leads to ModifyPhoneConfirmActivity.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

/**
 * {@link ModifyPhoneInputPswActivity} 修改手机号---》》》填写账户登录密码
 */
public class ModifyPhoneInputPswActivity extends BaseActivity {

	private EditText passwordET;
	private String passwordInput;
	/**
	 * A preferences helper created in init and used only for reading the stored password digest.
	 */
	private SharePreferenceUtil spInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_phone_input_psw);

		init();
	}

	private void init() {
		spInfo = new SharePreferenceUtil(this);
		passwordET = (EditText) findViewById(R.id.et_password);
	}

	public void onBackClick(View view) {
		Intent intent = new Intent(this, ModifyPhoneConfirmActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, ModifyPhoneConfirmActivity.class);
			startActivity(intent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void toModifyPhoneActivity(View view) {
		passwordInput = passwordET.getText().toString();

		if (StringUtil.isBlank(passwordInput)) {
			Toast.makeText(this, R.string.password_can_not_be_empty, Toast.LENGTH_SHORT).show();
		} else if (!spInfo.getPassword().equals(MD5Util.getMD5Str(passwordInput))) {
			toastWrongMsg();
		} else {
			toNextActivity();
		}
	}

	public void toNextActivity() {
		Intent intent = new Intent(this, ModifyPhoneActivity.class);
		// The unhashed password is forwarded; ModifyPhoneActivity hashes it when building its
		// request.
		intent.putExtra("password", passwordInput);
		startActivity(intent);
		finish();
	}

	public void toastWrongMsg() {
		Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
	}

}
