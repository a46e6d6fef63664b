/*
 * An emotion shown either as a still image, from the resource-id constructor, or as a looping
 * Lottie animation, from the path constructor. Which one is used depends only on whether
 * animationView was created, and getView and refreshImage both branch on that.
 */
package com.aldemex.activity.module.community.widget.Reaction;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.common.utils.LottieManager;

/**
 * 说明：复合表情
 */
public class MixEmotion extends Emotion {

    public LottieAnimationView animationView;
    public String animationPath;
    public LottieManager animationManager;
    public int resId;

    public MixEmotion(Context context, String label, int id) {
        super(context, label, id);
        this.resId = id;
    }

    @Override
    public View getView() {
        if (animationView != null) {
            return animationView;
        } else {
            return super.getView();
        }
    }

    @Override
    public void refreshImage() {
        if (animationView != null) {

            // Starts playback only when the animation is neither running nor paused, so a paused
            // animation stays paused.
            if (!animationManager.isAnimating() && !animationManager.isPaused()) {
                animationManager.play();
            }

        } else {
            super.refreshImage();
        }
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public MixEmotion(Context context, String label, String path) {
        super(context, label, 0);
        this.animationView = new LottieAnimationView(context);
        this.animationManager = new LottieManager(animationView, path);

        // Rewinds to the first frame and sets the animation to loop.
        animationManager.setProgress(0f);
        animationManager.setLooping(true);

        this.animationPath = path;
    }
}
