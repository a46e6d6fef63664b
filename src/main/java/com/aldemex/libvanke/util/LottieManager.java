/*
 * Wraps a Lottie animation view so callers can play it, cancel it, load an animation by name, and
 * sweep its progress over 500 ms. A null view shows a toast and leaves the field unset.
 */
package com.aldemex.libvanke.util;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * lottie动画管理器
 */
public class LottieManager {
    LottieAnimationView lottieView;
    String name = "";

    public LottieManager(LottieAnimationView lottieView) {
        if (lottieView == null) {
            ToastUtils.getInstance().showText("lottieView is null");
            return;
        }
        //初始化
        this.lottieView = lottieView;
    }
    //播放
    public void play(){
        lottieView.playAnimation();
    }
    //结束播放
    public void cancel(){
        lottieView.cancelAnimation();
    }
    //设置动画名字
    public void setAnimationName(String name){
        lottieView.setAnimation(name);
    }

    /**
     * Each call builds a new ValueAnimator running from 0 to 1, or from 1 to 0 when reversed. On
     * every frame the animated value is turned into text and parsed back into the progress float.
     */
    public void animateProgress(boolean isReverse) {
        float start = 0.0f, end = 1.0F;
        if (isReverse) {
            start = 1.0f;
            end = 0.0F;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lottieView.setProgress(Float.parseFloat(
                        animator.getAnimatedValue().toString()));
            }
        });
        animator.start();
    }
}
