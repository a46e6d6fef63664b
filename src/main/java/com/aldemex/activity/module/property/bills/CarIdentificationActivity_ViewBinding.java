/*
 * Binds four views from a layout to fields of CarIdentificationActivity and releases them again.
 * The constructor looks up each view by resource id and checks its type, and unbind clears the
 * same fields. unbind may run only once per binding, because it nulls the stored target and throws
 * on a second call.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public class CarIdentificationActivity_ViewBinding implements Unbinder {
  private CarIdentificationActivity target;

  @UiThread
  public CarIdentificationActivity_ViewBinding(CarIdentificationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has the wrong type, so the layout must contain all four ids.
    target.mCarportTv = Utils.findRequiredViewAsType(source, R.id.carport_tv, "field 'mCarportTv'", TextView.class);
    target.payArrearsButton = Utils.findRequiredViewAsType(source, R.id.payArrears_tv, "field 'payArrearsButton'", QMUIRoundButton.class);
    target.prepayButton = Utils.findRequiredViewAsType(source, R.id.prepay_tv, "field 'prepayButton'", QMUIRoundButton.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarportTv = null;
    target.payArrearsButton = null;
    target.prepayButton = null;
    target.mParentLayout = null;
  }
}
