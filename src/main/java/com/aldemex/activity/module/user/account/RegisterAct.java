/*
 * Runs phone-number registration as three pages (phone, password, SMS code) on top of
 * PhoneCaptchaPasswordAct. Every static starter funnels into startRegisterActivity, which packs
 * type, title, hint, phone and invite code into the Intent, and getBundleExtras reads them back
 * into the public fields. registerType then decides in initViewsAndEvents whether the phone field
 * is editable or locked and prefilled. submitRequest posts phone, SMS code, encrypted password and
 * the "create_user" service name, stores the returned token and opens UserInfoCompleteAct.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.CipherUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.resigter.Page;
import com.aldemex.activity.module.user.account.resigter.PageHandler;
import com.aldemex.activity.module.user.account.resigter.PhoneRegisterPage;
import com.aldemex.activity.module.user.account.resigter.PwsPage;
import com.aldemex.activity.module.user.account.resigter.SmsPage;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 注册帐号
 */
public class RegisterAct extends PhoneCaptchaPasswordAct {

	/**
	 * 注册类型，1 = 注册
	 */
	public int registerType;

	/**
	 * 手机号
	 */
	public String phone;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 提示
	 */
	public String hint;

	/**
	 * 邀请码
	 */
	public String inviteCode;

	public static void startNewAccount(Context context) {
		// Type 1 is the branch in initViewsAndEvents that leaves the phone field editable and
		// empty.
		startWithTitle(context, 1, context.getString(R.string.register_new_account));
	}

	public static void startWithTitle(Context context, int registerType, String title) {
		// Hint, phone and invite code are passed as empty strings and step view as 0.
		startRegisterActivity(context, registerType, title, "", "", "", 0);
	}


	public static void startWithHintAndPhone(Context context, int registerType,
											 String title, String hint, String phone) {
		startRegisterActivity(context, registerType, title, hint, phone, "", 0);
	}

	public static void startWithInviteCode(Context context, int registerType,
										   String title, String hint, String phone,
										   String inviteCode) {
		startRegisterActivity(context, registerType, title, hint, phone, inviteCode, 0);

	}

	public static void startRegisterActivity(Context context, int registerType,
											 String title, String hint,
											 String phone, String inviteCode, int stepView) {
		Intent intent = new Intent(context, RegisterAct.class);
		intent.putExtra("phone", phone);
		// Read back under the same key in getBundleExtras, which falls back to 1 when the extra is
		// absent.
		intent.putExtra("type", registerType);
		intent.putExtra("title", title);
		intent.putExtra("hint", hint);
		intent.putExtra("invite_code", inviteCode);
		intent.putExtra("step_view", stepView);
		context.startActivity(intent);
	}

	@Override
	public String getServiceName() {
		// The same value goes to PhoneRegisterPage in initPages and into the "service" field of
		// the register request, so the two stay in step.
		return "create_user";
	}

	@Override
	public String getHintText() {
		return hint;
	}

	/**
	 * Each outcome is shown as a warning under the captcha input; in this flow a successful phone
	 * check is reported as the number already being registered, and onPhoneAlreadyBound shows
	 * nothing.
	 */
	@Override
	public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
		return new CaptchaUtil.PhoneCheckCallback() {
			@Override
			public void onPhoneAlreadyBound() {

			}

			@Override
			public void onPhoneInvalid() {
				captchaInput.setWarnHint("请回到上一页,检查输入的手机号格式是否正确");
			}

			@Override
			public void onError() {
				captchaInput.setWarnHint(R.string.unknown_error);
			}

			@Override
			public void onVerifySuccess() {
				captchaInput.setWarnHint(RegisterAct.this.getString(R.string.phone_num_is_registed));
			}
		};
	}

	@Override
	public boolean hasNextButton() {
		return false;
	}

	@Override
	public boolean hasRightMenu() {
		return true;
	}

	@Override
	public void initPages() {
		// Pages are added in the order phone, password, SMS, and PageHandler gets this activity as
		// its callback.
		List<Page> pages = new ArrayList<>();
		Page phonePage = new PhoneRegisterPage(mRxManager, this, phoneCaptchaView,
				phoneInput, getServiceName(), phoneCheckCallback);
		Page pswPage = new PwsPage(passwordView, passwordInput);
		Page smsPage = new SmsPage(smsView, captchaInput);
		pages.add(phonePage);
		pages.add(pswPage);
		pages.add(smsPage);

		pageHandler = new PageHandler();
		pageHandler.setPages(pages);
		pageHandler.setCallBack(this);
	}

	/**
	 * 底部微信登录提示信息
	 */
	public final void addBottomFragment() {
		final View child = LayoutInflater.from(this).inflate(
				R.layout.block_weixin_regist_fragment, mContentLayout, false);
		// Index 1 inserts the WeChat block as the second child of mContentLayout, not at the end.
		mContentLayout.addView(child, 1);
	}

	@Override
	public boolean hasProtocolCheckbox() {
		return true;
	}


	@Override
	public boolean containRefreshLayout() {
		return false;
	}

	@Override
	public void submitRequest(boolean needCaptcha) {
		UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
		Map<String, String> map = new ArrayMap<>();
		map.put("mobile", phoneInput.getEditContent());
		map.put("verify_code", captchaInput.getText().toString());
		// Only the password goes through CipherUtil; phone and SMS code are sent as typed.
		map.put("password", CipherUtil.encrypt(passwordInput.getText().toString()));
		map.put("service", getServiceName());
		// The extra jg_verify_code field is sent only when the caller asks for a captcha.
		if (needCaptcha) {
			map.put("jg_verify_code", jgVerifyCode);
		}
		// The phone is saved as the login phone before the request and again on success, so it is
		// kept even if registration fails.
		UserModel.getInstance().saveLoginPhone(phoneInput.getEditContent());
		mRxManager.add(apiService.register(map), new RxSubscriber<HttpResultNew<UserToken>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
                // A failure is only logged here; no message is shown by this override.
                Logger.logDebug(e.getMessage());
            }

            @Override
            public void onSuccess(HttpResultNew<UserToken> result) {
				UserModel.getInstance().saveLoginPhone(phoneInput.getEditContent());

				// The token is stored in ZZEContext before UserInfoCompleteAct opens; this
				// activity is not finished here.
				ZZEContext.getInstance().setToken(result.getData());
                ActUtil.startActivityByClass(RegisterAct.this, UserInfoCompleteAct.class);
            }
        });
	}


	@Override
	public void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		phone = extras.getString("phone");
		// Default 1 matches the new-account branch in initViewsAndEvents.
		registerType = extras.getInt("type", 1);
		title = extras.getString("title");
		hint = extras.getString("hint");
		inviteCode = extras.getString("invite_code");

		// The same title is also returned by getTopTitle.
		setTitle(title);
	}

	@Override
	public int getChildContentViewLayoutId() {
		return R.layout.layout_phone_captcha_password;
	}

	@Override
	public CharSequence getTopTitle() {
		return title;
	}

	@Override
	public void initViewsAndEvents(Bundle savedInstanceState) {
		super.initViewsAndEvents(savedInstanceState);
		// Type 1 leaves the phone editable; types 2 and 3 lock it and prefill it through
		// setPhoneText; any other type skips both branches, so no titles or hints are set on the
		// three inputs.
		if (registerType == 1) {
			phoneInput.setContentEnable(true);
			phoneInput.setTitleAndHint(R.string.phone_num_title_hint, R.string.phone_num_content_hint);
			captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
			passwordInput.setTitleAndHint(R.string.password_title_hint, R.string.password_content_hint);
		} else if (registerType == 2 || registerType == 3) {
			phoneInput.setContentEnable(false);
			setPhoneText(phone);
			phoneInput.setTitleAndHint(R.string.phone_num_title_hint, R.string.phone_num_content_hint);
			captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
			passwordInput.setTitleAndHint(R.string.password_title_hint, R.string.password_content_hint);
		}

		// The WeChat hint block is added only when WeChat is installed.
		if (ShareUtils.getInstance().isWeChatInstalled()) {
			addBottomFragment();
		}

		captchaUtil.setupListeners(false);
	}

	public final void setPhoneText(String phone) {
		// A phone starting with "+" is split after its first four characters: "+85291234567" gives
		// area code "+852" and number "91234567". A value like "+85", shorter than four
		// characters, makes substring throw.
		if (!TextUtils.isEmpty(phone) && phone.startsWith("+")) {
			String areaCode = phone.substring(0, 4);
			phone = phone.substring(4);
			phoneInput.setAreaCode(areaCode);
		}

		phoneInput.setText(phone);
	}
}
