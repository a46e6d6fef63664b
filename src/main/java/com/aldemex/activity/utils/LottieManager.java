package com.aldemex.activity.utils;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Drives one LottieAnimationView: load an asset animation, play it, stop it.
 */
public class LottieManager {

    private final LottieAnimationView lottieView;

    public LottieManager(LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    /**
     * Loading animations repeat until stopped.
     */
    public void init() {
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * The path names a json file under assets.
     */
    public void loadAnimation(String assetPath) {
        lottieView.setAnimation(assetPath);
    }

    public void play() {
        lottieView.playAnimation();
    }

    public void stop() {
        lottieView.cancelAnimation();
    }

    public boolean isAnimating() {
        return lottieView.isAnimating();
    }
}
