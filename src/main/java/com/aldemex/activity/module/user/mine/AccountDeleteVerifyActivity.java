/*
 * Shows the logged-in user's phone number, read-only, next to a captcha field used for account
 * deletion. CaptchaUtil is wired to both fields with voice captcha hidden and disabled, and it
 * reports phone problems through a callback that writes warning hints on the phone field. The
 * toolbar's verify item is enabled only while the captcha text passes a six-character check, and
 * tapping it opens the deletion reason screen.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ZZEUtils;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.baseui.helper.ToolbarHelper;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;

/**
 * 验证手机号
 */
public class AccountDeleteVerifyActivity extends BaseCoordinatorLayoutActivity {
    public OneTextToolbar toolbar;
    public VsEditText phoneEdit;
    public VsEditText captchaEdit;
    public LinearLayout voiceCaptchaLayout;
    public CaptchaUtil captchaUtil;

    /**
     * Each failure case sets its own warning hint on the phone field, and a successful check
     * changes nothing here.
     */
    private CaptchaUtil.PhoneCheckCallback createPhoneCheckCallback() {
        return new CaptchaUtil.PhoneCheckCallback() {
            @Override
            public void onPhoneAlreadyBound() {
                AccountDeleteVerifyActivity.this.phoneEdit.setWarnHint(R.string.warn_phone_have_not_registered);
            }

            @Override
            public void onPhoneInvalid() {
                AccountDeleteVerifyActivity.this.phoneEdit.setWarnHint("请检查输入的手机号格式是否正确");
            }

            @Override
            public void onError() {
                AccountDeleteVerifyActivity.this.phoneEdit.setWarnHint(R.string.unknown_error);
            }

            @Override
            public void onVerifySuccess() {
            }
        };
    }

    @Override public boolean hasSenseDigit() {
        return true;
    }

    public int getChildContentViewLayoutId() {
        return R.layout.account_delete_verify_layout;
    }

    public CharSequence getTopTitle() {
        return "验证手机号";
    }

    public boolean containRefreshLayout() {
        return false;
    }

    private void setupToolbar() {
        this.toolbar = ToolbarHelper.createOneTextToolbar(this.mToolbar, this.mCollapsingToolbarLayout);
        this.toolbar.setRightText("验证", new View.OnClickListener() {
            public void onClick(View v) {
                AccountDeleteVerifyActivity.this.readyGo(AccountDeleteSubmitActivity.class);
            }
        });
        // The verify action stays disabled until the captcha text passes ZZEUtils.isSixCharCode.
        this.setNextEnabled(false);
    }

    /**
     * Item 0 is the single text action that setupToolbar adds, so this must not run before
     * setupToolbar.
     */
    public final void setNextEnabled(boolean enabled) {
        this.toolbar.setItemEnabled(0, enabled);
    }

    private void prefillPhone() {
        String phone = ZZEContext.getInstance().getUserInfo() != null ?
                ZZEContext.getInstance().getUserInfo().mobile :
                "";
        // A number that starts with "+" is split into a four-character area code and the rest; for
        // example "+1234567" gives "+123" and "4567". Such a number must be at least four
        // characters long, and without user info the field is left empty.
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+")) {
            String areaCode = phone.substring(0, 4);
            phone = phone.substring(4);
            this.phoneEdit.setAreaCode(areaCode);
        }

        this.phoneEdit.setText(phone);
        // The number comes from the account, so the field is disabled here and is also made
        // non-focusable after prefilling.
        this.phoneEdit.setEnabled(false);
    }

    public void initViewsAndEvents(Bundle savedInstanceState) {
        this.phoneEdit = (VsEditText) this.findViewById(R.id.phone_vet);
        this.captchaEdit = (VsEditText) this.findViewById(R.id.captcha_vet);
        this.voiceCaptchaLayout = (LinearLayout) this.findViewById(R.id.voice_captcha_ll);
        this.setupToolbar();
        this.voiceCaptchaLayout.setVisibility(View.GONE);
        this.captchaUtil = new CaptchaUtil(
                this, this,
                this.mRxManager,
                this.phoneEdit,
                this.captchaEdit,
                this.voiceCaptchaLayout,
                "deactivate_user",
                this.createPhoneCheckCallback());
        // The voice layout stays hidden, and CaptchaUtil is told not to offer a voice captcha.
        this.captchaUtil.setVoiceCaptchaEnabled(false);
        this.phoneEdit.setInputType(102);
        this.phoneEdit.setTitleAndHint(
                R.string.phone_num_title_hint,
                R.string.phone_num_content_hint);
        this.prefillPhone();
        this.phoneEdit.getEditText().setFocusable(false);
        this.phoneEdit.getEditText().setFocusableInTouchMode(false);
        this.captchaEdit.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so deleting one character from a valid code disables the
            // verify action again.
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                AccountDeleteVerifyActivity.this.setNextEnabled(ZZEUtils.isSixCharCode(text));
            }
        };
        this.captchaEdit.setTextWatcher(watcher);
    }
}
