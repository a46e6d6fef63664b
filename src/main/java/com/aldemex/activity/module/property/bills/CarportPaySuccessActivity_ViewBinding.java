/*
 * Looks up the tips text view in the given layout, stores it on CarportPaySuccessActivity, and
 * clears that field again in unbind, which throws if called a second time.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarportPaySuccessActivity_ViewBinding implements Unbinder {
  private CarportPaySuccessActivity target;

  @UiThread
  public CarportPaySuccessActivity_ViewBinding(CarportPaySuccessActivity target, View source) {
    this.target = target;

    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportPaySuccessActivity target = this.target;
    // A null target means unbind already ran, and this check stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsTv = null;
  }
}
