/*
 * Changes the account password. Three fields hold the old password, the new password and its
 * repeat, and one shared visibility flag lets any of the three eye icons show or mask all fields
 * together. The toolbar submit runs validateAndSubmit, which checks that every field is filled,
 * then that the two new entries match, then StrUtil's password rule, and only then calls
 * modifyPassword. That method encrypts both passwords with CipherUtil before posting them. It
 * closes the screen on success and vibrates on failure.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.CipherUtil;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class MineModifyPasswordAct extends BaseToolbarActivity {

	public EditText oldPasswordInput;
	public EditText newPasswordInput;
	public EditText confirmPasswordInput;
	public ImageView oldEyeIcon;
	public ImageView newEyeIcon;
	public ImageView confirmEyeIcon;

	/**
	 * Shared by all three fields; false means masked, which is the state the listener assumes
	 * before the first tap.
	 */
	public boolean passwordVisible = false;

	@Override
	public int getChildContentViewLayoutID() {
		return R.layout.act_mine_modify_password;

	}

	@Override
	public CharSequence getTopTitle() {
		return getString(R.string.mine_modify_password);
	}

	@Override
	public boolean hasSenseDigit() {
		return true;
	}

	@Override
	public void initViewsAndEvents(Bundle savedInstanceState) {
		oldPasswordInput = (EditText) findViewById(R.id.etModifyOldPwd);
		newPasswordInput = (EditText) findViewById(R.id.etModifyNewPwd1);
		confirmPasswordInput = (EditText) findViewById(R.id.etModifyNewPwd2);
		oldEyeIcon = (ImageView) findViewById(R.id.image_eye_old);
		newEyeIcon = (ImageView) findViewById(R.id.image_eye_new);
		confirmEyeIcon = (ImageView) findViewById(R.id.image_eye_new2);
		showRightTvMenu("提交",v -> validateAndSubmit());
		oldEyeIcon.setOnClickListener(eyeToggleListener);
		newEyeIcon.setOnClickListener(eyeToggleListener);
		confirmEyeIcon.setOnClickListener(eyeToggleListener);

	}

	/**
	 * One listener serves all three icons, so the three fields always switch visibility together.
	 */
	public View.OnClickListener eyeToggleListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// show or hide all three passwords, then flip the visibility flag
			if (passwordVisible) {
				oldEyeIcon.setImageResource(R.mipmap.icon_eye_blind);
				newEyeIcon.setImageResource(R.mipmap.icon_eye_blind);
				confirmEyeIcon.setImageResource(R.mipmap.icon_eye_blind);
				// 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), which masks the
				// characters.
				oldPasswordInput.setInputType(129);
				newPasswordInput.setInputType(129);
				confirmPasswordInput.setInputType(129);
			} else {
				oldEyeIcon.setImageResource(R.mipmap.icon_eye_visible);
				newEyeIcon.setImageResource(R.mipmap.icon_eye_visible);
				confirmEyeIcon.setImageResource(R.mipmap.icon_eye_visible);
				// 145 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), which shows
				// the text in plain form.
				oldPasswordInput.setInputType(145);
				newPasswordInput.setInputType(145);
				confirmPasswordInput.setInputType(145);
			}
			// Changing the input type can move the cursor, so each field puts it back at the end
			// of its text.
			oldPasswordInput.setSelection(
					oldPasswordInput.length());
			newPasswordInput.setSelection(
					newPasswordInput.length());
			confirmPasswordInput.setSelection(
					confirmPasswordInput.length());
			passwordVisible = !passwordVisible;
		}
	};

	public final void validateAndSubmit() {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		// If any one field is empty, the flow stops with a vibration and a toast before anything
		// is compared.
		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
				|| TextUtils.isEmpty(confirmPassword)) {
			Shaker.Companion.vibrate(this,2);
			showToast("请填写完整信息");
			return;
		}
		// The match is checked before strength, so "abc12345" and "abc12346" get the mismatch
		// toast even if both would pass isValidPassword.
		if (newPassword.equals(confirmPassword)) {
			if(!StrUtil.isValidPassword(newPassword)){
				showToast("新的密码至少要8位，且包含数字和字母");
			}else{
				modifyPassword(oldPassword, newPassword);
			}
		} else {
			showToast("两次输入的新密码不一致");
		}
	}

	public final void modifyPassword(String oldPassword, String newPassword) {
		UserApiService service = HttpManager.getInstance().create(UserApiService.class);

		Map<String, Object> params = new HashMap<>();
		// Both values go through CipherUtil.encrypt, so the plain passwords are never put into the
		// request map.
		params.put("old_password", CipherUtil.encrypt(oldPassword));
		params.put("new_password", CipherUtil.encrypt(newPassword));

		// Unlike the name screens, this subscriber is given the activity itself.
		mRxManager.add(service.modifyPassword(params), new RxSubscriber<HttpResult>(this) {
			@Override
			public int getLoadType() {
				return 1;
			}

			@Override
			public void onSuccess(HttpResult result) {
				showToast("修改密码成功");
				// No result is set, so the calling screen gets the default RESULT_CANCELED even
				// after a successful change.
				finish();
			}

			@Override
			public void onFail(Throwable e) {
				// A failure only vibrates; the fields keep their text so the user can submit
				// again.
				Shaker.Companion.vibrate(MineModifyPasswordAct.this,2);
			}
		});
	}

}
