/*
 * Connects CouponFragment's redeem bar, refresh layout and list to views found by id in a given
 * root view, and clears them on unbind. All three ids must exist in that root with matching types,
 * or the lookup fails. unbind throws if called a second time, because the first call sets target
 * to null.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.SmartRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.llExchangeCoupon = Utils.findRequiredViewAsType(source,
                R.id.llExchangeCoupon, "field 'llExchangeCoupon'",
                LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets the guard above catch repeated unbinds; afterwards the
        // fragment's three view fields are null.
        this.target = null;

        target.llExchangeCoupon = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
