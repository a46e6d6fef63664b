/*
 * Binds the status text, info text, button, image and Lottie animation view of
 * ComuApplyResultActivity to its fields. It also wires two click handlers: the button calls
 * onViewBtnClick and the image calls onYoulinImgClick. unbind nulls the fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class ComuApplyResultActivity_ViewBinding implements Unbinder {
    private ComuApplyResultActivity target;

    /**
     * Both clickable views are kept here so unbind can clear their listeners independently of the
     * activity's fields.
     */
    private View viewBtnView;
    private View imgView;

    @UiThread
    public ComuApplyResultActivity_ViewBinding(final ComuApplyResultActivity target, View source) {
        this.target = target;

        View statusTvView = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv'");
        target.mStatusTv = Utils.castView(statusTvView, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        View infoTvView = Utils.findRequiredView(source, R.id.info_tv, "field 'mInfoTv'");
        target.mInfoTv = Utils.castView(infoTvView, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        View viewBtn = Utils.findRequiredView(source, R.id.view_btn, "field 'mViewBtn' and method 'onViewBtnClick'");
        target.mViewBtn = Utils.castView(viewBtn, R.id.view_btn, "field 'mViewBtn'", Button.class);
        viewBtnView = viewBtn;
        viewBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewBtnClick();
            }
        });
        // Despite the field name mImg, this image's clicks go to the activity's onYoulinImgClick
        // method.
        View img = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onYoulinImgClick'");
        target.mImg = Utils.castView(img, R.id.img, "field 'mImg'", ImageView.class);
        imgView = img;
        img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYoulinImgClick();
            }
        });
        View lottieView = Utils.findRequiredView(source, R.id.lottie, "field 'mLottie'");
        target.mLottie = Utils.castView(lottieView, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ComuApplyResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.mStatusTv = null;
        target.mInfoTv = null;
        target.mViewBtn = null;
        target.mImg = null;
        target.mLottie = null;

        // Each listener holds the activity, so both must be cleared for the activity to be
        // released.
        viewBtnView.setOnClickListener(null);
        viewBtnView = null;
        imgView.setOnClickListener(null);
        imgView = null;
    }
}
