/*
 * Phone-plus-captcha page whose two fields and SMS container are assigned from outside after
 * construction, while the constructor leaves the view null. isEnable validates both fields and
 * sets warning hints; checked runs a similar test without hints. show and hidden toggle the view
 * and the SMS container together and act only when both are non-null.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ZZEUtils;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.libvanke.util.StrUtil;

public class PhoneAndSmsPage extends BasePage {
    public VsEditText phoneEdit;
    public VsEditText captchaEdit;
    public View smsContainer;

    protected PhoneAndSmsPage() {
        super(null);
    }

    @Override
    public boolean isEnable() {
        // Short-circuit: the captcha field gets a warning only when the phone number already
        // passes.
        return verifyPhoneCaptchaData() && checkCaptchaInput();
    }

    public final boolean isPhoneCaptchaDataReady() {
        return StrUtil.isPhoneNumber(this.phoneEdit.getText().toString());
    }

    public final boolean verifyPhoneCaptchaData() {
        if (StrUtil.isEmpty(this.phoneEdit.getText().toString())) {
            this.phoneEdit.setWarnHint(R.string.warn_phone_empty);
            return false;
        } else if (!StrUtil.isPhoneNumber(this.phoneEdit.getText().toString())) {
            this.phoneEdit.setWarnHint(R.string.warn_phone_err);
            return false;
        } else {
            return true;
        }
    }

    public final boolean isCaptchaValid() {
        return ZZEUtils.isSixCharCode(this.captchaEdit.getText().toString());
    }

    public final boolean checkCaptchaInput() {
        if (StrUtil.isEmpty(this.captchaEdit.getText().toString())) {
            this.captchaEdit.setWarnHint(R.string.warn_captcha_empty);
            return false;
        } else if (captchaEdit.getText().toString().length() != 6) {
            captchaEdit.setWarnHint(R.string.warn_captcha_err);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checked() {
        // No warning hints are set here, unlike isEnable.
        return  isPhoneCaptchaDataReady() && isCaptchaValid();
    }

    @Override
    public void clearTips() {
        captchaEdit.setWarnHint("");
        phoneEdit.setWarnHint("");
    }

    @Override
    public void recycle() {
        // super.recycle drops mView, so after this show and hidden do nothing.
        super.recycle();
        smsContainer = null;
    }

    @Override
    public void hidden() {
        if (mView != null && smsContainer != null) {
            mView.setVisibility(View.GONE);
            smsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (mView != null && smsContainer != null) {
            mView.setVisibility(View.VISIBLE);
            smsContainer.setVisibility(View.VISIBLE);
        }
    }

}
