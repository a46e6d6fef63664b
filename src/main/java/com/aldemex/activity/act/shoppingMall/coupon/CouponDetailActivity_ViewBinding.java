/*
 * Connects CouponDetailActivity's six view fields to views found by id in a given root view, and
 * clears them again on unbind. The constructor must run before showCoupon touches any view. unbind
 * may run only once, because the first call sets target to null and a second call then throws.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent from the source root or names a view
        // of another type, so that root must contain all six ids with these view types.
        target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tvCouponContent, "field 'tvCouponContent'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
        target.tvCouponUseTime = Utils.findRequiredViewAsType(source, R.id.tvCouponUseTime, "field 'tvCouponUseTime'", TextView.class);
        target.imageQR = Utils.findRequiredViewAsType(source, R.id.imageQR, "field 'imageQR'", ImageView.class);
        target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
        target.tvCouponUseTips = Utils.findRequiredViewAsType(source, R.id.tvCouponUseTips, "field 'tvCouponUseTips'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind hits the guard above instead
        // of running the field clearing twice.
        this.target = null;

        // From here on the activity's view fields are null and must not be written to.
        target.tvCouponContent = null;
        target.tvCouponValue = null;
        target.tvCouponUseTime = null;
        target.imageQR = null;
        target.tvQRCode = null;
        target.tvCouponUseTips = null;
    }
}
