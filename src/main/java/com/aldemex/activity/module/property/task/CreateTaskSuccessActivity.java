/*
 * Shows the screen that confirms a task was created. It gives the layout, a close-style toolbar
 * and an empty title, then binds the animation view, vibrates the device and starts the Lottie
 * animation.
 */
package com.aldemex.activity.module.property.task;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class CreateTaskSuccessActivity extends BaseToolbarActivity {

    public LottieManager lottieManager;
    public LottieAnimationView lottieView;

    /**
     * Expects lottieView to be bound already, because the manager is built around that view.
     */
    private void initLottie() {
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.play();
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.task_create_success_layout;
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setCloseToolbar();
        lottieView = findViewById(R.id.lottie);

        Shaker.Companion.vibrate(this, 1);

        // Runs last because it needs the lottieView found above.
        initLottie();
    }

}
