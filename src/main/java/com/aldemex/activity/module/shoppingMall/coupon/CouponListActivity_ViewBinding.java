/*
 * Butterknife binder for CouponListActivity that wires its SlidingTabLayout and ViewPager from
 * source into tabLayout and viewPager. unbind nulls both fields and the activity reference, and a
 * repeated unbind throws.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
        this.target = target;

        // Both views are bound before the constructor returns, so the activity can link tabs to
        // pages only after this binder has been created.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
