/*
 * Attaches the money, month card name and parking name text views of a layout to
 * CarportStoreActivity fields, and drops those references on unbind.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarportStoreActivity_ViewBinding implements Unbinder {
  private CarportStoreActivity target;

  @UiThread
  public CarportStoreActivity_ViewBinding(CarportStoreActivity target, View source) {
    this.target = target;

    // All three lookups are required, so a missing id or a view that is not a TextView aborts
    // construction with an exception naming the field.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mMonthCardNameTv = Utils.findRequiredViewAsType(source, R.id.month_card_name_tv, "field 'mMonthCardNameTv'", TextView.class);
    target.mParkingNameTv = Utils.findRequiredViewAsType(source, R.id.parking_name_tv, "field 'mParkingNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken before this.target is nulled so the field clears below can still
    // reach the activity.
    CarportStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
    target.mMonthCardNameTv = null;
    target.mParkingNameTv = null;
  }
}
