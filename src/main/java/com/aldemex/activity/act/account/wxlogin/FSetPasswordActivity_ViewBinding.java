/*
 * Connects FSetPasswordActivity's password field and service-protocol text to views in its layout,
 * and releases them on unbind.
 */
package com.aldemex.activity.act.account.wxlogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.VsEditText;

public class FSetPasswordActivity_ViewBinding implements Unbinder {
  private FSetPasswordActivity target;

  /**
   * Both views are required; a missing id or wrong type throws, and the quoted field name appears
   * in the error.
   */
  public FSetPasswordActivity_ViewBinding(FSetPasswordActivity target, View source) {
    this.target = target;

    target.passwordVsEditText = Utils.findRequiredViewAsType(source, R.id.passwordVsEditText, "field 'passwordVsEditText'", VsEditText.class);
    target.tvServiceProtocol = Utils.findRequiredViewAsType(source, R.id.tvServiceProtocol, "field 'tvServiceProtocol'", TextView.class);
  }

  /**
   * Works once; a repeat call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FSetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordVsEditText = null;
    target.tvServiceProtocol = null;
  }
}
