/*
 * Looks up the phone and captcha VsEditText views and the voice-captcha LinearLayout in
 * AccountDeleteVerifyActivity's layout and stores them in the activity; unbind sets all three
 * fields back to null.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public class AccountDeleteVerifyActivity_ViewBinding implements Unbinder {
    private AccountDeleteVerifyActivity target;

    @UiThread
    public AccountDeleteVerifyActivity_ViewBinding(AccountDeleteVerifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing or the view has another type, so the layout must
        // contain all three IDs with matching classes.
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_vet, "field 'mPhoneVet'", VsEditText.class);
        target.captchaEdit = Utils.findRequiredViewAsType(source, R.id.captcha_vet, "field 'mCaptchaVet'", VsEditText.class);
        target.voiceCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.voice_captcha_ll, "field 'mVoiceCaptchaLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDeleteVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before the fields, a repeated unbind hits the null check and
        // throws rather than silently succeeding.
        this.target = null;

        target.phoneEdit = null;
        target.captchaEdit = null;
        target.voiceCaptchaLayout = null;
    }
}
