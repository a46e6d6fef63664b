/*
 * Shows the confirmation screen after a paid reward. It reads the amount text from the "data"
 * extra and fills it into the price_of string. When the views are set up, it calls Shaker to
 * vibrate and plays a Lottie animation through LottieManager.
 */
package com.aldemex.activity.module.property.servicemember;

import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class RewardSuccessActivity extends BaseToolbarActivity {
    public TextView priceText;
    public String price;
    public LottieAnimationView lottieView;
    public LottieManager lottieManager;

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Expects the amount text that RewardMemberActivity passes under "data" after payment
        // succeeds.
        price = extras.getString("data");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_reward_success;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setCloseToolbar();
        priceText = findViewById(R.id.price_tv);
        lottieView = findViewById(R.id.lottie);
        priceText.setText(getString(R.string.price_of,price));
        playSuccessAnimation();
    }

    private void playSuccessAnimation() {
        Shaker.Companion.vibrate(this, 1);
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.play();
    }
}
