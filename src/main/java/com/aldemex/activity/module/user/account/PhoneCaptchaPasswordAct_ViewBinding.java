/*
 * Binds twelve views of the phone, captcha and password layout to PhoneCaptchaPasswordAct. These
 * are the three inputs, the hint and protocol texts with their containers, the voice captcha row,
 * the protocol checkbox, the content button and three plain views bound without a type check. No
 * listeners are set here, so unbind only clears the target and nulls the twelve fields.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public class PhoneCaptchaPasswordAct_ViewBinding implements Unbinder {
  private PhoneCaptchaPasswordAct target;

  @UiThread
  public PhoneCaptchaPasswordAct_ViewBinding(PhoneCaptchaPasswordAct target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when a lookup fails. The view
    // itself goes into the field named on the left.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_vet, "field 'mPhoneVet'", VsEditText.class);
    target.captchaInput = Utils.findRequiredViewAsType(source, R.id.captcha_vet, "field 'mCaptchaVet'", VsEditText.class);
    target.voiceCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.voice_captcha_ll, "field 'mVoiceCaptchaLl'", LinearLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_vet, "field 'mPasswordVsEt'", VsEditText.class);
    target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.service_protocol_tv, "field 'mServiceProtocolTv'", TextView.class);
    target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.service_protocol_ll, "field 'mServiceProtocolLl'", LinearLayout.class);
    // These three use findRequiredView without a cast, so any View subclass at these ids is
    // accepted.
    target.phoneCaptchaView = Utils.findRequiredView(source, R.id.phone_captcha_view, "field 'mPhoneCaptchaView'");
    target.passwordView = Utils.findRequiredView(source, R.id.password_view, "field 'mPasswordView'");
    target.smsView = Utils.findRequiredView(source, R.id.phone_sms_view, "field 'mSmsView'");
    target.contentButton = Utils.findRequiredViewAsType(source, R.id.content_btn, "field 'mContentBtn'", Button.class);
    target.protocolCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCaptchaPasswordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must also be nulled here. A binding added above without a
    // matching line here leaves a view reference behind after unbind.
    target.hintView = null;
    target.phoneInput = null;
    target.captchaInput = null;
    target.voiceCaptchaLayout = null;
    target.passwordInput = null;
    target.protocolTextView = null;
    target.protocolLayout = null;
    target.phoneCaptchaView = null;
    target.passwordView = null;
    target.smsView = null;
    target.contentButton = null;
    target.protocolCheckBox = null;
  }
}
