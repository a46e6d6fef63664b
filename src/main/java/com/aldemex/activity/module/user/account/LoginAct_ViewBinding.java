/*
 * Binds the phone and password inputs of the login layout to LoginAct and wires the login button
 * to its onViewClicked, without storing the button in the activity. unbind nulls the two input
 * fields and removes the button listener.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * The only reference to the login button is held here, since the constructor assigns it to no
   * activity field. unbind needs it to remove the listener.
   */
  private View loginButtonView;

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.mPhoneVsEditText = Utils.findRequiredViewAsType(source, R.id.phoneVsEditText, "field 'mPhoneVsEditText'", VsEditText.class);
    target.mPasswordVsEditText = Utils.findRequiredViewAsType(source, R.id.passwordVsEditText, "field 'mPasswordVsEditText'", VsEditText.class);
    // findRequiredView is used without a cast, so any View type works here, since only a click
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneVsEditText = null;
    target.mPasswordVsEditText = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
