/*
 * Binds the seven view fields of RegisterAct to views found under a source view, and unbinds them
 * by setting each one back to null.
 */
package com.aldemex.activity.act.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.VsEditText;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  public RegisterAct_ViewBinding(RegisterAct target, View source) {
    this.target = target;

    // Lookups are required: an id absent from source, or a view of another class, fails here
    // instead of leaving the field null, and the quoted text names the field in that failure.
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
    target.phoneVsEditText = Utils.findRequiredViewAsType(source, R.id.phoneVsEditText, "field 'phoneVsEditText'", VsEditText.class);
    target.captchaVsEditText = Utils.findRequiredViewAsType(source, R.id.captchaVsEditText, "field 'captchaVsEditText'", VsEditText.class);
    target.passwordVsEditText = Utils.findRequiredViewAsType(source, R.id.passwordVsEditText, "field 'passwordVsEditText'", VsEditText.class);
    target.tvServiceProtocol = Utils.findRequiredViewAsType(source, R.id.tvServiceProtocol, "field 'tvServiceProtocol'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
    target.serviceProtocolLinearLayout = Utils.findRequiredViewAsType(source, R.id.serviceProtocolLinearLayout, "field 'serviceProtocolLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    // Once the target reference is cleared, calling unbind again ends in this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTextView = null;
    target.phoneVsEditText = null;
    target.captchaVsEditText = null;
    target.passwordVsEditText = null;
    target.tvServiceProtocol = null;
    target.nextButton = null;
    target.serviceProtocolLinearLayout = null;
  }
}
