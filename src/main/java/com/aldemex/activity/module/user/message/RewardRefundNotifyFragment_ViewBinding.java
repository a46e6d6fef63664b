/*
 * Connects a RewardRefundNotifyFragment to the views of its inflated layout. The constructor looks
 * up each required view by ID under the source view, casts it and stores it in the fragment's
 * fields, and wires the view_tv text view so that a click calls the fragment's onViewTvClick.
 * unbind undoes this by clearing every bound field and detaching the click listener, so the
 * fragment no longer holds views once its layout is gone. The constructor runs first, and unbind
 * may run only once, because a second call throws.
 */
package com.aldemex.activity.module.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RewardRefundNotifyFragment_ViewBinding implements Unbinder {
    private RewardRefundNotifyFragment target;

    /**
     * Keeps the view_tv view so unbind can remove the listener from it, since unbind nulls
     * target.mViewTv before it reaches the listener.
     */
    private View viewTvClickTarget;

    @UiThread
    public RewardRefundNotifyFragment_ViewBinding(final RewardRefundNotifyFragment target, View source) {
        this.target = target;

        View view;
        target.mChildContentLayout = Utils.findRequiredViewAsType(source, R.id.child_content_layout, "field 'mChildContentLayout'", RelativeLayout.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mFromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
        target.mMessageValueTv = Utils.findRequiredViewAsType(source, R.id.message_value_tv, "field 'mMessageValueTv'", TextView.class);
        target.mDivideView1 = Utils.findRequiredView(source, R.id.divide_view_1, "field 'mDivideView1'");
        // One lookup serves both the field and the click handler, so the description names both;
        // if view_tv is missing, the error mentions each use.
        view = Utils.findRequiredView(source, R.id.view_tv, "field 'mViewTv' and method 'onViewTvClick'");
        target.mViewTv = Utils.castView(view, R.id.view_tv, "field 'mViewTv'", TextView.class);
        viewTvClickTarget = view;
        // Repeated taps that arrive in the same frame are collapsed into one, so onViewTvClick
        // runs once for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewTvClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardRefundNotifyFragment target = this.target;
        // A null target means the bindings were already cleared, so unbind is not idempotent and a
        // second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChildContentLayout = null;
        target.mHeadImg = null;
        target.mInfoTv = null;
        target.mTimeTv = null;
        target.mPriceTv = null;
        target.mFromTv = null;
        target.mMessageValueTv = null;
        target.mDivideView1 = null;
        target.mViewTv = null;

        viewTvClickTarget.setOnClickListener(null);
        viewTvClickTarget = null;
    }
}
