/*
 * Butterknife binder for CouponFragment that binds a LinearLayout (llExchangeCoupon), the app's
 * own SmartRefreshLayout and a RecyclerView from the fragment's view. unbind clears all three,
 * plus the target reference, and throws if it is called twice.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.llExchangeCoupon = Utils.findRequiredViewAsType(source, R.id.llExchangeCoupon, "field 'llExchangeCoupon'", LinearLayout.class);
        // SmartRefreshLayout is the class from the app's own widget package. A layout that uses a
        // different refresh class at refresh_layout fails this cast.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order they were bound.
        target.llExchangeCoupon = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
