/*
 * Connects FVerifyPhoneActivity's two VsEditText fields to views found in an inflated layout and
 * releases them again on unbind.
 */
package com.aldemex.activity.act.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.VsEditText;

public class FVerifyPhoneActivity_ViewBinding implements Unbinder {
  private FVerifyPhoneActivity target;

  /**
   * Each lookup throws if the id is absent or the view is not a VsEditText, and the quoted field
   * name appears in that error.
   */
  public FVerifyPhoneActivity_ViewBinding(FVerifyPhoneActivity target, View source) {
    this.target = target;

    target.phoneVsEditText = Utils.findRequiredViewAsType(source, R.id.phoneVsEditText, "field 'phoneVsEditText'", VsEditText.class);
    target.captchaVsEditText = Utils.findRequiredViewAsType(source, R.id.captchaVsEditText, "field 'captchaVsEditText'", VsEditText.class);
  }

  /**
   * Works only once: target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    FVerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneVsEditText = null;
    target.captchaVsEditText = null;
  }
}
