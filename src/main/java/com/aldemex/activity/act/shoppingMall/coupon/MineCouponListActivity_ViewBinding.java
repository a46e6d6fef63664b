/*
 * Binds MineCouponListActivity's coupon RecyclerView from the inflated view by id and required
 * type. Unbind sets the field back to null and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MineCouponListActivity_ViewBinding implements Unbinder {
  private MineCouponListActivity target;

  @UiThread
  public MineCouponListActivity_ViewBinding(MineCouponListActivity target, View source) {
    this.target = target;

    target.rvMyCoupons = Utils.findRequiredViewAsType(source, R.id.rvMyCoupons, "field 'rvMyCoupons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCoupons = null;
  }
}
