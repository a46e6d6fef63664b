/*
 * Wraps a Lottie animation view inflated from a layout and driven through LottieManager. The int
 * type chosen at construction picks one of three animation files, and the XML constructor always
 * uses the white one. startAnimation and stopAnimation forward to the manager,
 * onDetachedFromWindow stops it, and release tears everything down for good.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.LottieManager;

public class LoadingViewLottie extends RelativeLayout {

    public LottieAnimationView animationView;
    public LottieManager lottieManager;

    public LoadingViewLottie(Context context, int type) {
        super(context);
        init(context, type);
    }

    public LoadingViewLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 3);
    }


    public final void init(Context context, int type) {
        LayoutInflater.from(context).inflate(R.layout.view_loading_lottie, this, true);
        animationView = findViewById(R.id.loading_lottie);
        lottieManager = new LottieManager(animationView);
        // toggle is called on the new manager before any animation file is set.
        lottieManager.toggle();
        // Types 1, 2 and 3 map to the colourful, grey and white files; any other value sets no
        // file.
        switch (type) {
            case 1:
                setLottieJson("loading_colorful.json");
                break;
            case 2:
                setLottieJson("loading_grey.json");
                break;
            case 3:
                setLottieJson("loading_white.json");
                break;
            default:
                break;
        }
    }

    public void startAnimation() {
        lottieManager.play();
    }

    public void stopAnimation() {
        lottieManager.stop();
    }


    public void setLottieJson(String jsonName) {
        lottieManager.setAnimationFile(jsonName);
    }

    /**
     * After this call both fields are null, so startAnimation, stopAnimation and setLottieJson
     * must not be called again.
     */
    public void release() {
        if (lottieManager != null) {
            lottieManager.stop();
            lottieManager = null;
        }

        if (animationView != null) {
            // Removes listeners left on the animation view before the reference is dropped.
            animationView.removeAllAnimatorListeners();
            animationView.removeAllUpdateListeners();
            animationView = null;
        }
        removeAllViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the manager but keeps it, so the animation can play again after reattaching; the
        // null check covers a view that was already released.
        if (lottieManager != null) {
            lottieManager.stop();
        }
    }
}
