/*
 * Captcha page: isEnable tests for a six-character code without hints, checked sets a warning hint
 * when the code is empty or not exactly six characters long, and protocolShown decides
 * isShowProtocol.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ZZEUtils;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.libvanke.util.StrUtil;

public class SmsPage extends BasePage{
    public VsEditText captchaEdit;
    public boolean protocolShown;

    public SmsPage(View mView, VsEditText captchaEdit, boolean protocolShown) {
        super(mView);
        this.captchaEdit = captchaEdit;
        this.protocolShown = protocolShown;
    }

    /**
     * Defaults to hiding the protocol.
     */
    public SmsPage(View mView, VsEditText captchaEdit) {
        this(mView, captchaEdit, false);
    }

    @Override
    public boolean isEnable() {
        return isCaptchaValid();
    }

    private boolean isCaptchaValid() {
        return ZZEUtils.isSixCharCode(this.captchaEdit.getText().toString());
    }

    private boolean checkCaptchaInput() {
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
        return  checkCaptchaInput();
    }

    @Override
    public void clearTips() {
        this.captchaEdit.setWarnHint("");
    }

    @Override
    public boolean isShowProtocol() {
        return protocolShown;
    }
}
