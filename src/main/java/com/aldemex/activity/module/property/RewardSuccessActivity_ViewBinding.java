/*
 * Binds price_tv to RewardSuccessActivity.mPriceTv, and clears it on unbind. A second unbind
 * throws.
 */
package com.aldemex.activity.module.property;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RewardSuccessActivity_ViewBinding implements Unbinder {
  private RewardSuccessActivity target;

  public RewardSuccessActivity_ViewBinding(RewardSuccessActivity target, View source) {
    this.target = target;

    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
  }
}
