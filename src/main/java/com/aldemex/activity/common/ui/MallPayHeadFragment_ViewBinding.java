/*
 * Connects MallPayHeadFragment's info text view to the inflated layout and clears that reference
 * when unbound.
 */
package com.aldemex.activity.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MallPayHeadFragment_ViewBinding implements Unbinder {
  private MallPayHeadFragment target;

  public MallPayHeadFragment_ViewBinding(MallPayHeadFragment target, View source) {
    this.target = target;

    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallPayHeadFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTv = null;
  }
}
