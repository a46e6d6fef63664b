/*
 * Looks up MallPayHeadFragment's two text views by id in the source view and assigns them to its
 * fields. unbind nulls the fields again.
 */
package com.aldemex.activity.module.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MallPayHeadFragment_ViewBinding implements Unbinder {
  private MallPayHeadFragment target;

  @UiThread
  public MallPayHeadFragment_ViewBinding(MallPayHeadFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not a
    // TextView.
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mExtraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'mExtraTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallPayHeadFragment target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTv = null;
    target.mExtraTv = null;
  }
}
