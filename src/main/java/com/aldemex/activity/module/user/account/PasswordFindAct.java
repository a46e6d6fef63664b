/*
 * Resets a forgotten password using the phone, captcha and password flow inherited from
 * PhoneCaptchaPasswordAct. initPages builds a phone page, a password page and an SMS page under
 * one PageHandler that calls back into this screen. The phone page checks the number using the
 * service name and callback defined here. submitRequest posts the number, the SMS code, the
 * encrypted new password and, when asked, the jg code, and a success sends the user back to login.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.CipherUtil;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.resigter.Page;
import com.aldemex.activity.module.user.account.resigter.PageHandler;
import com.aldemex.activity.module.user.account.resigter.PhoneNoJGPage;
import com.aldemex.activity.module.user.account.resigter.PwsPage;
import com.aldemex.activity.module.user.account.resigter.SmsPage;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PasswordFindAct extends PhoneCaptchaPasswordAct {

    /**
     * The phone page uses this service name when it checks the number.
     */
    @Override
    public String getServiceName() {
        return "reset_fenvotra_password";
    }

    @Override
    public boolean interceptPush(Page previous, int current, String direction) {

        return super.interceptPush(previous, current, direction);
    }

    /**
     * Each check outcome becomes a warning on phoneInput, while a successful check leaves the
     * field as it is.
     */
    @Override
    public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
        return new CaptchaUtil.PhoneCheckCallback() {
            @Override
            public void onPhoneInvalid() {
                phoneInput.setWarnHint("请检查输入的手机号格式是否正确");
            }

            @Override
            public void onError() {
                phoneInput.setWarnHint(R.string.unknown_error);
            }

            @Override
            public void onVerifySuccess() {

            }

            @Override
            public void onPhoneAlreadyBound() {
                phoneInput.setWarnHint(R.string.warn_phone_have_not_registered);
            }
        };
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
    public boolean hasNextButton() {
        return false;
    }

    @Override
    public boolean hasRightMenu() {
        return true;
    }

    @Override
    public void initPages() {
        // The pages are handed to PageHandler in list order: phone, then password, then SMS code.
        List<Page> pages = new ArrayList<>();
        Page phonePage = new PhoneNoJGPage(mRxManager, this, phoneCaptchaView, phoneInput, getServiceName(), phoneCheckCallback, false);
        Page pwsPage = new PwsPage(passwordView, passwordInput);
        Page smsPage = new SmsPage(smsView, captchaInput);

        pages.add(phonePage);
        pages.add(pwsPage);
        pages.add(smsPage);
        pageHandler = new PageHandler();
        pageHandler.setPages(pages);
        pageHandler.setCallBack(this);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.layout_phone_captcha_password;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.find_password);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        fillPhoneText();

        phoneInput.setInputType(102);
        phoneInput.setTitleAndHint(R.string.phone_num_title_hint, R.string.phone_num_content_hint);

        captchaUtil.setupListeners(false);

        captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);

        passwordInput.setTitleAndHint(R.string.password_title_hint_find_password, R.string.password_content_hint_find_password);
    }

    /**
     * Uses the same split as the login screen: a stored number starting with "+" gives a
     * four-character area code plus the rest, so "+85212345678" becomes "+852" and "12345678".
     * Anything else, including an empty value, is set as it is.
     */
    public final void fillPhoneText() {
        String mobileNum = UserModel.getInstance().getMobileFromStore();
        if (!TextUtils.isEmpty(mobileNum) && mobileNum.startsWith("+")) {
            String areaCode = mobileNum.substring(0, 4);
            mobileNum = mobileNum.substring(4);
            phoneInput.setAreaCode(areaCode);
        }

        phoneInput.setText(mobileNum);
    }

    /**
     * The phone is saved as the login phone before the request and again on success, so it is
     * stored even if the reset fails. jg_verify_code is added only when needJgCode is true, taken
     * from the inherited jgVerifyCode.
     */
    @Override
    public void submitRequest(boolean needJgCode) {
        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneInput.getEditContent());
        map.put("verify_code", captchaInput.getText().toString());
        String password = passwordInput.getText().toString();
        // Only the CipherUtil-encrypted form of the new password goes into the request map.
        String newCipherPwd = CipherUtil.encrypt(password);
        map.put("new_password", newCipherPwd);
        if(needJgCode) {
            map.put("jg_verify_code", jgVerifyCode);
        }
        UserModel.getInstance().saveLoginPhone(phoneInput.getEditContent());

        mRxManager.subscribe(userApiService.resetPassword(map), new RxSubscriber<HttpResult>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            // On success it shows a confirmation toast and opens login through ActUtil.startLogin;
            // onFail adds nothing on failure.
            @Override
            public void onSuccess(HttpResult httpResult) {
                ToastUtils.getInstance().showTextWithIcon("找回成功", R.mipmap.toast_right);
                UserModel.getInstance().saveLoginPhone(phoneInput.getEditContent());
                ActUtil.startLogin(PasswordFindAct.this);

            }

            @Override
            public void onFail(Throwable ex) {


            }
        });
    }


}
