/*
 * Binds PropertyPayHeadFragment's house, prepay-tips and paid-money text views by id and releases
 * them on unbind. Each lookup requires the view to exist as a TextView. unbind clears target
 * before the fields, so a second call throws IllegalStateException instead of running again.
 */
package com.aldemex.activity.module.property;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PropertyPayHeadFragment_ViewBinding implements Unbinder {
  private PropertyPayHeadFragment target;

  public PropertyPayHeadFragment_ViewBinding( PropertyPayHeadFragment target, View source) {
    this.target = target;

    target.mTvMainHouse = Utils.findRequiredViewAsType(source, R.id.tvMainHouse, "field 'mTvMainHouse'", TextView.class);
    target.mTvPrepayTips = Utils.findRequiredViewAsType(source, R.id.tvPrepayTips, "field 'mTvPrepayTips'", TextView.class);
    target.mTvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tvPaidMoney, "field 'mTvPaidMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyPayHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMainHouse = null;
    target.mTvPrepayTips = null;
    target.mTvPaidMoney = null;
  }
}
