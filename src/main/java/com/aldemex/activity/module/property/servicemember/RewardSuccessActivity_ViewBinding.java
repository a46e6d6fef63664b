/*
 * Binds the price text and the Lottie animation view of a RewardSuccessActivity and releases both
 * on unbind.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class RewardSuccessActivity_ViewBinding implements Unbinder {
    private RewardSuccessActivity target;

    @UiThread
    public RewardSuccessActivity_ViewBinding(RewardSuccessActivity target, View source) {
        this.target = target;

        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        // The lottie id must resolve to a LottieAnimationView from the Lottie library, or the
        // typed lookup throws IllegalStateException when the activity is bound.
        target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardSuccessActivity target = this.target;
        // Throws if unbind has already run for this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceTv = null;
        target.mLottie = null;
    }
}
