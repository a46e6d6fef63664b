/*
 * Drives a Lottie animation view. Constructors bind the view and can load an animation asset, and
 * thin wrappers forward play, stop, looping and progress calls. toggle animates progress between
 * the two ends itself, using a ValueAnimator. That animator's callbacks go through the static
 * helpers to flip the running and completed flags and to notify the finish listener. Those flags
 * change only through toggle, never through play or stop.
 */
package com.aldemex.activity.common.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.libvanke.util.ToastUtils;

public class LottieManager {

    /**
     * Stays null when a constructor receives a null view. Every method except toggle and
     * applyAnimation dereferences it without checking, so those methods need a bound view.
     */
    public LottieAnimationView lottieView;
    public String animationFile = "";

    /**
     * Set by toggle before it animates and cleared only in the animator's end callback, so it
     * blocks overlapping toggles.
     */
    public boolean running = false;          //动画正在执行
    public boolean completed = false;        //动画执行完成

    /**
     * Called from toggle's end callback before the flags are updated, so the listener still sees
     * running as true and completed as false.
     */
    public OnLottieFinishListener finishListener;

    public interface OnLottieFinishListener {
        void finish();
    }

    public void setFinishListener(OnLottieFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setLooping(boolean looping) {
        lottieView.loop(looping);
    }

    public LottieManager(LottieAnimationView lottieView) {

        //防呆
        if (lottieView == null) {
            // A null view only triggers a toast; the object is still created, with lottieView
            // unset.
            ToastUtils.getInstance().showText("lottieView is null");
            return;
        }

        this.lottieView = lottieView;
    }

    public LottieManager(LottieAnimationView lottieView, String animationFile) {

        //防呆
        if (lottieView == null) {
            ToastUtils.getInstance().showText("lottieView is null");
            return;
        }

        this.lottieView = lottieView;
        this.animationFile = animationFile;
        applyAnimation(lottieView, this.animationFile);
    }

    public LottieManager(LottieAnimationView lottieView, int type) {

        this.lottieView = lottieView;

        // Types 1 and 2 load the same done-page asset and type 3 loads a splash-button asset. Type
        // 1 also registers an animator listener, and any other value loads nothing.
        switch (type) {
            case 1:
                applyAnimation(lottieView, "donepage_done.json");

                if (lottieView == null) {
                    break;
                }

                lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                break;
            case 2:
                applyAnimation(lottieView, "donepage_done.json");

                break;
            case 3:
                applyAnimation(lottieView, "btn_fast_go_in_splash.json");
                break;
        }
    }

    /**
     * Ignores a null view, which lets the type constructor call it before its own null check.
     */
    public final void applyAnimation(LottieAnimationView lottieView, String animationFile) {
        if (lottieView != null) {
            lottieView.setAnimation(animationFile);
        }
    }

    public void setAnimationFile(String animationFile) {
        lottieView.setAnimation(animationFile);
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

    /** Stopped part way (neither at the start nor at the end). */
    public boolean isPaused() {
        float progress = lottieView.getProgress();
        // For example, a view stopped at 0.4 counts as paused, while an idle view at 0 or at 1
        // does not.
        return !lottieView.isAnimating() && progress > 0f && progress < 1f;
    }

    public void setProgress(float progress) {
        lottieView.setProgress(progress);
    }

    public void toggle() {
        // Returns at once while a previous toggle is still running, so calls during the 1.9 s run
        // are dropped.
        if (lottieView == null || running) {
            return;
        }

        running = true;

        float startPro = lottieView.getProgress();
        float finalPro = startPro;
        // At the end (1.0) it runs back to 0, at the start (0) it runs forward to 1, and from any
        // midpoint it rewinds to 0; for example, 0.6 animates 0.6 → 0.
        if (startPro == 1.0) {
            finalPro = 0.0f;
        } else if (startPro == 0) {
            finalPro = 1.0f;
        } else {
            finalPro = 0.0f;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startPro, finalPro);
        valueAnimator.setDuration(1900);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame, the animator's Float value is converted through its text and applied
                // to the view as the new progress.
                lottieView.setProgress(Float.parseFloat(valueAnimator.getAnimatedValue().toString()));
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setCompleted(LottieManager.this, false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only this end callback resets running; the cancel callback leaves both flags
                // untouched.
                if (getFinishListener(LottieManager.this) != null) {
                    getFinishListener(LottieManager.this).finish();
                }

                setRunning(LottieManager.this, false);
                setCompleted(LottieManager.this, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * These static accessors let the anonymous animator callbacks in toggle reach the outer
     * instance's fields.
     */
    public static OnLottieFinishListener getFinishListener(LottieManager loManager) {
        return loManager.finishListener;
    }

    public static void setRunning(LottieManager loManager, boolean running) {
        loManager.running = running;
    }

    public static void setCompleted(LottieManager loManager, boolean completed) {
        loManager.completed = completed;
    }

}
