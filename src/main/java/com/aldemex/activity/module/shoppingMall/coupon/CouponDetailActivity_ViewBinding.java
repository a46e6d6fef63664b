/*
 * Butterknife binder for CouponDetailActivity that assigns nine views from source to the
 * activity's fields: eight TextViews and one ImageView for imageQR. unbind nulls the same nine
 * fields, plus the target reference, and throws if it is called again.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

        // Each lookup throws at once if its id is missing from the layout or the view has a
        // different type. That means the layout must supply all nine views before the activity can
        // use any of them.
        target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tvCouponContent, "field 'tvCouponContent'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tvCouponValue, "field 'tvCouponValue'", TextView.class);
        target.tvCouponUseTime = Utils.findRequiredViewAsType(source, R.id.tvCouponUseTime, "field 'tvCouponUseTime'", TextView.class);
        target.imageQR = Utils.findRequiredViewAsType(source, R.id.imageQR, "field 'imageQR'", ImageView.class);
        target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
        target.tvCouponUseTips = Utils.findRequiredViewAsType(source, R.id.tvCouponUseTips, "field 'tvCouponUseTips'", TextView.class);
        // From here on, field names do not match their ids: coupon_code_tv fills
        // mCouponCodeTitleTv, copy_btn_tv fills mCopyBtnTv, and coupon_time_tv fills
        // mCouponTimeTv. Renaming an id means editing it here.
        target.mCouponCodeTitleTv = Utils.findRequiredViewAsType(source, R.id.coupon_code_tv, "field 'mCouponCodeTitleTv'", TextView.class);
        target.mCopyBtnTv = Utils.findRequiredViewAsType(source, R.id.copy_btn_tv, "field 'mCopyBtnTv'", TextView.class);
        target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.coupon_time_tv, "field 'mCouponTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must stay in step with the constructor. A field bound there but left out here
        // keeps its view alive after unbind.
        target.tvCouponContent = null;
        target.tvCouponValue = null;
        target.tvCouponUseTime = null;
        target.imageQR = null;
        target.tvQRCode = null;
        target.tvCouponUseTips = null;
        target.mCouponCodeTitleTv = null;
        target.mCopyBtnTv = null;
        target.mCouponTimeTv = null;
    }
}
