/*
 * Lets a signed-in user change their password and then forces a fresh login. The save button runs
 * checkInputInfo, which copies the three fields into the string fields and checks them in a fixed
 * order. Only when every check passes does it build a ModifyUserRequest carrying MD5 digests of
 * the old and new passwords and dispatch it through the application instance, together with a
 * ModifyPasswordHandler bound to this activity. The outcome comes back through the public
 * toastSuccessInfo and toastFailedInfo methods. Back navigation from the toolbar and from the
 * hardware key shares one rule: leave at once when all fields are blank, otherwise ask first.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.ModifyPasswordHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ModifyPasswordActivity extends BaseActivity {
	
	private EditText oldPswET;
	private EditText newPswET;
	private EditText confirmPswET;
	/**
	 * Snapshots of the three fields, refreshed on each checkInputInfo call; the save listener
	 * reads oldPswStr and newPswStr right after a passing check.
	 */
	private String oldPswStr;
	private String newPswStr;
	private String confirmPswStr;
	private ImageButton saveBtn;
	private ModifyPasswordHandler mhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		// Created before the listeners are attached, so any save click already has a handler to
		// pass into the request source.
		mhandler = new ModifyPasswordHandler(ModifyPasswordActivity.this);
		initView();
		setListener();
	}

	public void onBackClick(View view) {
		// Leaves without a prompt only when all three fields are blank. Any text in any field
		// shows the discard-confirmation dialog instead.
		if (StringUtil.isBlank(oldPswET.getText().toString()) && StringUtil.isBlank(newPswET.getText().toString()) && StringUtil.isBlank(confirmPswET.getText().toString())) {
			finish();
		} else {
			simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
			simpleDialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
					finish();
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here (returns true) so the default back handling can't close the screen
		// behind the confirmation dialog; other keys fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (StringUtil.isBlank(oldPswET.getText().toString()) && StringUtil.isBlank(newPswET.getText().toString()) && StringUtil.isBlank(confirmPswET.getText().toString())) {
				finish();
			} else {
				simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
						finish();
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
			return true;
			
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void initView() {
		oldPswET = (EditText) findViewById(R.id.et_old_password);
		// Selecting all text on focus means that when a validation failure moves focus to a field,
		// the next typing replaces the rejected value.
		oldPswET.setSelectAllOnFocus(true);
		newPswET = (EditText) findViewById(R.id.et_new_password);
		newPswET.setSelectAllOnFocus(true);
		confirmPswET = (EditText) findViewById(R.id.et_confirm_password);
		confirmPswET.setSelectAllOnFocus(true);
		saveBtn = (ImageButton) findViewById(R.id.ib_save);
	}
	
	private void setListener() {
		saveBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkInputInfo()) {
					// The loading dialog stays up until the success or failure method dismisses
					// it.
					loadingDialog.showDialog();
					
					// The old and new passwords are sent as MD5 digests in the fourth and fifth
					// constructor positions; every other optional position gets an empty string.
					ModifyUserReq mReq = new ModifyUserReq(getUserID(), "",  "",  MD5Util.getMD5Str(oldPswStr),  MD5Util.getMD5Str(newPswStr),  "",  "",  "",  "",  "",  "",  "",  "");
					ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), mhandler);
					FenvotraApp.Instance().dispatch(mSource);
					
				}
			}
		});
	}
	
	/**
	 * @return 输入信息是否合法
	 */
	private boolean checkInputInfo() {
		// Checks stop at the first failure, which toasts and focuses the offending field. Example:
		// old "abc12" (5 chars) stops at the old-password length check; all fields 6+ chars with
		// new "abcdef" and confirm "abcdeg" stop at the mismatch and focus the new field.
		boolean valid = false;

		// 初始化表单数据
		oldPswStr = oldPswET.getText().toString();
		newPswStr = newPswET.getText().toString();
		confirmPswStr = confirmPswET.getText().toString();

		// 检查输入信息
		if (StringUtil.isBlank(oldPswStr)) {
			Toast.makeText(this, R.string.empty_old_password, Toast.LENGTH_SHORT).show();
			oldPswET.requestFocus();
		} else if (oldPswStr.length() < 6) {
			Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
			oldPswET.requestFocus();
		} else if (StringUtil.isBlank(newPswStr)) {
			Toast.makeText(this, R.string.empty_new_password, Toast.LENGTH_SHORT).show();
			newPswET.requestFocus();
		} else if (newPswStr.length() < 6) {
			Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
			newPswET.requestFocus();
		} else if (StringUtil.isBlank(confirmPswStr)) {
			Toast.makeText(this, R.string.empty_new_password, Toast.LENGTH_SHORT).show();
			confirmPswET.requestFocus();
		} else if (confirmPswStr.length() < 6) {
			Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
			confirmPswET.requestFocus();
		} else if (!newPswStr.equals(confirmPswStr)) {
			Toast.makeText(this, R.string.please_input_the_same_pwd, Toast.LENGTH_SHORT).show();
			newPswET.requestFocus();
		} else {
			valid = true;
		}

		return valid;
	}

	/**
	 * 
	 * toastSuccessInfo() 修改密码成功
	 */
	public void toastSuccessInfo() {
		loadingDialog.dismiss();
		Toast.makeText(this, R.string.modify_password_successfully, Toast.LENGTH_LONG).show();
		
		// Sets static refresh flags on SystemConfig and on two fragments so their next use reloads
		// data after the account is logged out.
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;
		
		// Drops the in-memory user, user id and session id before the stored preferences are
		// cleared below.
		FenvotraApp.Instance().setUserInfo(null);
		FenvotraApp.Instance().setUserId("");
		FenvotraApp.Instance().setSessionId("");
		// 清空本地保存的用户信息
		spInfo.setIsStaffLikeSupport(false);
		spInfo.setIsOneCardSupport(false);
		spInfo.setIsNewBusinessSupport(false);
		spInfo.setIsPropertyBillPaymentSupport(false);
		spInfo.setIsPrePaySupported(false);
		spInfo.setUserId("");
		spInfo.setCustName("");
		spInfo.setIsFirstLogin(true);
		spInfo.setNickName("");
		spInfo.setImageUrl("");
		spInfo.setCustCode("");
		spInfo.setRelation("");
		spInfo.setUserName("");
		// 退订百度推送消息
		List<String> tags = new ArrayList<String>();
		tags.add(spInfo.getCityId());
		tags.add(spInfo.getResidentialId());
		PushManager.delTags(getApplicationContext(), tags);
		
		FenvotraApp.Instance().exit();
		Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * @param mRsp 修改密码失败
	 */
	public void toastFailedInfo(ModifyUserRsp mRsp) {
		// The failure text is the localized prefix followed by the description from the response
		// head. The loading dialog is dismissed only if it is still showing.
		Toast.makeText(this, getResources().getString(R.string.modify_failed)+mRsp.getHead().getDescribe() ,Toast.LENGTH_SHORT).show();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

}
