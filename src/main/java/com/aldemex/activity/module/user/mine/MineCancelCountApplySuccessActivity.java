/*
 * Confirms a submitted cancellation: it plays the layout's Lottie animation and replaces the tips
 * text with the submitted message. It has no refresh layout and no actions.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.LottieManager;

/**
 * 注销申请已提交: shown over the restarted main screen once the account deactivation went through.
 */
public class MineCancelCountApplySuccessActivity extends BaseCoordinatorLayoutActivity {

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_mine_cancel_count_apply_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return "注销账号";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // The animation view and the tips text are looked up by id in
        // act_mine_cancel_count_apply_success, so both ids must exist there.
        LottieAnimationView lottieView = findViewById(R.id.lottie);
        new LottieManager(lottieView, 1).play();
        TextView tipsText = findViewById(R.id.tvCheckResultTips);
        tipsText.setText("注销申请已提交");
    }
}
