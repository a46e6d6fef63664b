/*
 * Binds seven views of the keeper invitation layout, four text labels and three linear layouts, to
 * KeeperInvitationAct fields, with no click listeners. unbind nulls the same seven fields and
 * clears the stored target, so a second call throws.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class KeeperInvitationAct_ViewBinding implements Unbinder {
  private KeeperInvitationAct target;

  @UiThread
  public KeeperInvitationAct_ViewBinding(KeeperInvitationAct target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when its id is absent from source or has
    // the wrong type, so all seven ids must exist in the inflated layout.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mHouseNameTv = Utils.findRequiredViewAsType(source, R.id.house_name_tv, "field 'mHouseNameTv'", TextView.class);
    target.mAcceptInvitationTv = Utils.findRequiredViewAsType(source, R.id.accept_invitation_tv, "field 'mAcceptInvitationTv'", TextView.class);
    target.mLlSetMainHouse = Utils.findRequiredViewAsType(source, R.id.llSetMainHouse, "field 'mLlSetMainHouse'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlWholeBottom = Utils.findRequiredViewAsType(source, R.id.llWholeBottom, "field 'mLlWholeBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperInvitationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later access to them must check for
    // null.
    target.mPhoneTv = null;
    target.mContentTv = null;
    target.mHouseNameTv = null;
    target.mAcceptInvitationTv = null;
    target.mLlSetMainHouse = null;
    target.mLlBottom = null;
    target.mLlWholeBottom = null;
  }
}
