/*
 * Fills ServicePaySuccessAct's two status text views from the given root view and clears them
 * again on unbind. If either id is absent, or either view is not a TextView, the constructor
 * throws.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServicePaySuccessAct_ViewBinding implements Unbinder {
  private ServicePaySuccessAct target;

  @UiThread
  public ServicePaySuccessAct_ViewBinding(ServicePaySuccessAct target, View view) {
    this.target = target;

    target.mPayStatusTv = Utils.findRequiredViewAsType(view, R.id.pay_status_tv, "field 'mPayStatusTv'", TextView.class);
    target.mPayStatusInfoTv = Utils.findRequiredViewAsType(view, R.id.pay_status_info_tv, "field 'mPayStatusInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePaySuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check.
    this.target = null;

    target.mPayStatusTv = null;
    target.mPayStatusInfoTv = null;
  }
}
