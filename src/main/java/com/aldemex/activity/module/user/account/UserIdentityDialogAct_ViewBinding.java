/*
 * Binds the project and identity labels, a button label, a link label and a close image button of
 * the user identity dialog to UserIdentityDialogAct, with no listeners attached. unbind may run
 * once and nulls the same five fields.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class UserIdentityDialogAct_ViewBinding implements Unbinder {
  private UserIdentityDialogAct target;

  @UiThread
  public UserIdentityDialogAct_ViewBinding(UserIdentityDialogAct target, View source) {
    this.target = target;

    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    // The button label and the close button are only stored. This binding sets no click listener
    // on them, so it routes no taps from them.
    target.mButton1Tv = Utils.findRequiredViewAsType(source, R.id.button1_tv, "field 'mButton1Tv'", TextView.class);
    target.mLinkTv = Utils.findRequiredViewAsType(source, R.id.link_tv, "field 'mLinkTv'", TextView.class);
    target.mCloseImageButton = Utils.findRequiredViewAsType(source, R.id.close_image_button, "field 'mCloseImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentityDialogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, code in the activity that runs after unbind sees null for all
    // five views.
    target.mProjectTv = null;
    target.mIdentityTv = null;
    target.mButton1Tv = null;
    target.mLinkTv = null;
    target.mCloseImageButton = null;
  }
}
