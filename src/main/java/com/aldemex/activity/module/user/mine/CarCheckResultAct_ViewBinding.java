/*
 * Binds CarCheckResultAct's result screen: a whole-screen container, a Lottie result animation,
 * result and tip text views, and an upload-again text view whose debounced click calls
 * onUploadAgainClick. unbind clears the five activity fields and then removes the listener through
 * uploadAgainView; it can run only once.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class CarCheckResultAct_ViewBinding implements Unbinder {
    private CarCheckResultAct target;

    /**
     * Holds the upload-again view for unbind, because target.tvUploadAgain is nulled before the
     * listener is removed.
     */
    private View uploadAgainView;

    @UiThread
    public CarCheckResultAct_ViewBinding(final CarCheckResultAct target, View source) {
        this.target = target;

        View view;
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.llWhole, "field 'llWhole'", LinearLayout.class);
        target.mLottieViewResult = Utils.findRequiredViewAsType(source, R.id.lottie_view_result, "field 'mLottieViewResult'", LottieAnimationView.class);
        target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
        target.tvCheckResultTips = Utils.findRequiredViewAsType(source, R.id.tvCheckResultTips, "field 'tvCheckResultTips'", TextView.class);
        // The description names both the field and the method, so if the tvUploadAgain ID is
        // missing, the error reports that both depend on it.
        view = Utils.findRequiredView(source, R.id.tvUploadAgain, "field 'tvUploadAgain' and method 'onUploadAgainClick'");
        target.tvUploadAgain = Utils.castView(view, R.id.tvUploadAgain, "field 'tvUploadAgain'", TextView.class);
        uploadAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadAgainClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCheckResultAct target = this.target;
        // Guards against a second unbind: target is set to null just below, so any later call
        // throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llWhole = null;
        target.mLottieViewResult = null;
        target.tvCheckResult = null;
        target.tvCheckResultTips = null;
        target.tvUploadAgain = null;

        uploadAgainView.setOnClickListener(null);
        uploadAgainView = null;
    }
}
