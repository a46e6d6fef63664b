/*
 * Password page: isEnable gives a minimum-length answer without hints, while checked applies
 * StrUtil's password rule and sets a warning hint on failure.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ZZEUtils;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.libvanke.util.StrUtil;

public class PwsPage extends BasePage {
    public VsEditText passwordEdit;

    public PwsPage(View mView, VsEditText passwordEdit) {
        super(mView);
        this.passwordEdit = passwordEdit;
    }

    @Override
    public boolean isEnable() {
        return isPasswordValid();
    }

    public final boolean isPasswordValid() {
        return ZZEUtils.isAtLeastEightChars(this.passwordEdit.getText().toString());
    }

    /**
     * An empty field gets the empty warning first, so the format warning appears only for text
     * that fails StrUtil.isValidPassword.
     */
    public final boolean checkPasswordInput() {
        if (StrUtil.isEmpty(this.passwordEdit.getText().toString())) {
            this.passwordEdit.setWarnHint(R.string.warn_password_empty);
            return false;
        } else if (!StrUtil.isValidPassword(this.passwordEdit.getText().toString())) {
            this.passwordEdit.setWarnHint(R.string.warn_password_err);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checked() {
        return  checkPasswordInput();
    }

    @Override
    public void clearTips() {
        this.passwordEdit.setWarnHint("");
    }
}
