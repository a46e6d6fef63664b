/*
 * Verifies the phone number for a WeChat login with a captcha code, then decides between
 * registering and binding. submitRequest sends the mobile number, service name and code to
 * checkVerifyCode2. On success, fetchWxUserInfo records the phone in UserModel and asks for the
 * WeChat user's info. A null result opens WXPasswordSetActivity to register, passing the phone. A
 * non-null result opens WXAccountExistActivity, passing the UserInfo under "weiXinUserInfo", the
 * key that activity reads. This activity finishes on either route.
 */
package com.aldemex.activity.module.user.account.wxlogin;

import android.os.Bundle;
import android.text.TextUtils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.PhoneCaptchaPasswordAct;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 微信登录手机验证页
 */
public class WXPhoneVerifyActivity extends PhoneCaptchaPasswordAct {

    @Override
    public String getServiceName() {
        // This value is also sent as the "service" field in submitRequest, so the code check uses
        // the same service name as the base class.
        return "verify_fenvotra_mobile";
    }

    @Override
    public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
        // Only an invalid phone and a general error put a warning on the phone field; verify
        // success and already-bound leave the screen as it is.
        return new CaptchaUtil.PhoneCheckCallback() {
            @Override
            public void onVerifySuccess() {
            }

            @Override
            public void onPhoneInvalid() {
                phoneInput.setWarnHint("请检查输入的手机号格式是否正确");
            }

            @Override
            public void onPhoneAlreadyBound() {

            }

            @Override
            public void onError() {
                phoneInput.setWarnHint(R.string.unknown_error);
            }
        };
    }

    @Override
    public boolean hasNextButton() {
        return false;
    }

    @Override
    public boolean hasPasswordInput() {
        return false;
    }

    @Override
    public boolean hasRightMenu() {
        return true;
    }

    @Override
    public void submitRequest(boolean isCaptchaEnabled) {
        //校验用户输入的验证码是否合法。

        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneInput.getEditContent());
        params.put("service", getServiceName());
        // A blank code is left out of the request entirely rather than sent as an empty string.
        if (!TextUtils.isEmpty(captchaInput.getText().toString().trim())) {
            params.put("code", captchaInput.getText().toString().trim());
        }
        // The jg_verify_code field is added only when the caller reports the captcha as enabled;
        // its value, jgVerifyCode, comes from the base class.
        if (isCaptchaEnabled) {
            params.put("jg_verify_code", jgVerifyCode);
        }

        CommonApiService apiService = HttpManager.getInstance().createService(CommonApiService.class);
        // Only a successful check continues to fetchWxUserInfo; the empty onFail adds no handling
        // of its own.
        mRxManager.subscribe(apiService.checkVerifyCode2(params), new RxSubscriber<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> data) {
                //验证码校验通过，获取微信用户信息
                fetchWxUserInfo();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public CharSequence getTopTitle() {
        return "验证手机号";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        phoneInput.setTitleAndHint(R.string.phone_num_title_hint, R.string.phone_num_content_hint);
        phoneInput.setInputType(102);
        captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
        captchaUtil.setupListeners(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void fetchWxUserInfo() {
        final UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        // The phone is set before the request and saved again after success, both from the
        // untrimmed text, whereas the bundle at the register step uses the trimmed text.
        UserModel.getInstance().setLoginPhone(phoneInput.getText().toString());
        // Built with null instead of the activity, unlike the subscriber in submitRequest.
        mRxManager.subscribe(apiService.getWXUserInfo(), new RxSubscriber<HttpResultNew<UserInfo>>(null) {
            @Override
            public void onSuccess(final HttpResultNew<UserInfo> data) {
                // 1.获取wx用户信息成功，已验证手机号。
                // 2.若userInfo == null,注册；userinfo!=null,说明绑定账号
                UserModel.getInstance().saveLoginPhone(phoneInput.getText().toString());
                // A null result means no account exists for this WeChat user, so the flow goes to
                // registration by setting a password.
                if (data.getData() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneInput.getText().toString().trim());
                    readyGo(WXPasswordSetActivity.class, bundle);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    // The key must match the one read in WXAccountExistActivity.getBundleExtras,
                    // or that screen gets null user info.
                    bundle.putSerializable("weiXinUserInfo", data.getData());
                    readyGo(WXAccountExistActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // 获取失败
                Logger.logWithTagFormat(BaseActivity.TAG_LOG, e.getMessage());
                ToastUtils.getInstance().showText("获取个人信息出错");
            }
        });
    }
}
