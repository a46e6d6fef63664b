/*
 * Changes the account's bound mobile number using only the phone-and-captcha step. There is no
 * password step and no bottom button, so the title bar right text is the single action, and the
 * protocol box must be ticked before it works. The page list starts with a PhoneNoJGPage. The
 * final submit sends the new number and the captcha, reloads the user info, and then replaces this
 * screen with the success screen.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.resigter.Page;
import com.aldemex.activity.module.user.account.resigter.PageHandler;
import com.aldemex.activity.module.user.account.resigter.PhoneNoJGPage;
import com.aldemex.activity.module.user.account.resigter.PhonePage;
import com.aldemex.activity.module.user.account.resigter.PwsPage;
import com.aldemex.activity.module.user.account.resigter.SmsPage;
import com.aldemex.activity.module.user.mine.MineModifyPhoneSuccessAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneModifyAct extends PhoneCaptchaPasswordAct {

    @Override
    public String getServiceName() {
        return "update_fenvotra_mobile";
    }

    @Override
    public String getHintText() {
        UserInfo mData = ZZEContext.getInstance().getUserInfo();
        // Without cached user info, the hint is formatted with an empty number.
        return String.format(getString(R.string.bind_new_phone_hint), mData == null ? "" : mData.mobile);
    }

    @Override
    public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
        return new CaptchaUtil.PhoneCheckCallback() {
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

            @Override
            public void onVerifySuccess() {
                // Warns that the number is the current one when it equals the cached mobile, and
                // otherwise that it is already registered.
                if (ZZEContext.getInstance().getUserInfo().mobile.equals(phoneInput.getText().toString())) {
                    phoneInput.setWarnHint(getString(R.string.please_input_different_num));
                } else {
                    phoneInput.setWarnHint(getString(R.string.phone_num_is_registed));
                }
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
    public void initPages() {
        List<Page> mPages = new ArrayList<>();

        // Unlike the base version, this leaves the handler's current page unset, and it passes
        // true as the extra PhoneNoJGPage argument.
        PhoneNoJGPage phonePage = new PhoneNoJGPage(mRxManager, this, phoneCaptchaView, phoneInput, getServiceName(), getPhoneCheckCallback(), true);
        PwsPage pwsPage = new PwsPage(passwordView, passwordInput);
        SmsPage smsPage = new SmsPage(smsView, captchaInput);
        mPages.add(phonePage);
        mPages.add(pwsPage);
        mPages.add(smsPage);
        pageHandler = new PageHandler();
        pageHandler.setPages(mPages);
        pageHandler.setCallBack(this);
    }

    @Override
    public boolean isSubmittable() {
        // Blocks the action while a PhonePage is on top and the typed number equals the cached
        // mobile, showing a warning on the field instead.
        if (pageHandler.peekTopPage() instanceof PhonePage) {
            if (ZZEContext.getInstance().getUserInfo().mobile.equals(phoneInput.getText().toString())) {
                phoneInput.setWarnHint(getString(R.string.please_input_different_num));
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean hasProtocolCheckbox() {
        return true;
    }

    @Override
    public void submitRequest(boolean hasJGVerifyCode) {
        requestModifyMobile(hasJGVerifyCode);
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.mine_modify_phone_num);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // super binds the views and creates captchaUtil with setupListeners(true); the calls below
        // run after that, ending with setupListeners(false).
        super.initViewsAndEvents(savedInstanceState);
        phoneInput.setTitleAndHint(R.string.new_phone_hint, R.string.new_phone_hint);
        captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
        captchaUtil.setupListeners(false);
    }

    /**
     * Sends mobile, verify_code and service, and adds jg_verify_code only when the flag is set. On
     * success the user info is reloaded, and only a successful reload opens
     * MineModifyPhoneSuccessAct and closes this activity. Both failure callbacks do nothing.
     */
    public final void requestModifyMobile(boolean hasJGVerifyCode) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("mobile", phoneInput.getEditContent());
        requestParams.put("verify_code", captchaInput.getText().toString());
        requestParams.put("service", getServiceName());
        if (hasJGVerifyCode)
            requestParams.put("jg_verify_code", jgVerifyCode);
        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(service.putModifyMobile(requestParams), new RxSubscriber<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                UserModel.getInstance().loadUserInfo(PhoneModifyAct.this, mRxManager, 1, new VsCallback<UserInfo>() {
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfoBean) {
                        readyGoThenKill(MineModifyPhoneSuccessAct.class);
                    }
                });
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }


}
