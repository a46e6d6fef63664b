/*
 * Butterknife binder for MineCouponListActivity that binds the rvMyCoupons RecyclerView into the
 * activity field of the same name. unbind releases it and the activity, and a second unbind
 * throws.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

        // The lookup throws if rvMyCoupons is missing or is not a RecyclerView.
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
