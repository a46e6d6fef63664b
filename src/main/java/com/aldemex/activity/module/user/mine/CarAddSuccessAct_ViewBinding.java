/*
 * Binds CarAddSuccessAct's Lottie animation view and verify button, and routes debounced clicks on
 * the button to the activity's onVerify. The verify_btn view is also kept in verifyBtnView, so
 * unbind can remove its listener after nulling the activity's fields. unbind runs once; a second
 * call throws.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class CarAddSuccessAct_ViewBinding implements Unbinder {
    private CarAddSuccessAct target;

    private View verifyBtnView;

    @UiThread
    public CarAddSuccessAct_ViewBinding(final CarAddSuccessAct target, View source) {
        this.target = target;

        View view;
        target.mLottieViewAddSuccess = Utils.findRequiredViewAsType(source, R.id.lottie_view_add_success, "field 'mLottieViewAddSuccess'", LottieAnimationView.class);
        // One lookup feeds both the mVerifyBtn field and the click wiring, and castView then
        // checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onVerify'");
        target.mVerifyBtn = Utils.castView(view, R.id.verify_btn, "field 'mVerifyBtn'", TextView.class);
        verifyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVerify();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAddSuccessAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLottieViewAddSuccess = null;
        target.mVerifyBtn = null;

        // Removing the listener releases the anonymous class that holds a reference to the
        // activity.
        verifyBtnView.setOnClickListener(null);
        verifyBtnView = null;
    }
}
