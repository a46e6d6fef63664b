/*
 * Binds six views of the GettingWrongActivity layout to the activity's fields and releases them
 * again: the constructor looks up each view by id under the given source view and assigns it to
 * the activity, and unbind clears every field once.
 */
package com.aldemex.activity.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;

public class GettingWrongActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as already cleared.
   */
  private GettingWrongActivity target;

  @UiThread
  public GettingWrongActivity_ViewBinding(GettingWrongActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the named type; the quoted field
    // description is what the error raised otherwise names.
    target.mHouseNameTv = Utils.findRequiredViewAsType(source, R.id.houseNameTv, "field 'mHouseNameTv'", TextView.class);
    target.tvHouseWrongTips = Utils.findRequiredViewAsType(source, R.id.tvHouseWrongTips, "field 'tvHouseWrongTips'", TextView.class);
    target.cetUserName = Utils.findRequiredViewAsType(source, R.id.cetUserName, "field 'cetUserName'", ClearableEditText.class);
    target.cetMobile = Utils.findRequiredViewAsType(source, R.id.cetMobile, "field 'cetMobile'", ClearableEditText.class);
    target.cetOther = Utils.findRequiredViewAsType(source, R.id.cetOther, "field 'cetOther'", ClearableEditText.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GettingWrongActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseNameTv = null;
    target.tvHouseWrongTips = null;
    target.cetUserName = null;
    target.cetMobile = null;
    target.cetOther = null;
    target.mConfirmBtn = null;
  }
}
