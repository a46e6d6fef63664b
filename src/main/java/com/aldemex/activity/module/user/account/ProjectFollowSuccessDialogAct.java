/*
 * Shows a short success screen. It vibrates once on opening, sets up its Lottie view, and closes
 * when either the text button or the close button is tapped. canBack returns false to the base
 * class.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

@Route(path = "/app/ProjectFollowSuccessDialogAct")
public class ProjectFollowSuccessDialogAct extends BaseCommonActivity {

    public TextView button1View;
    public ImageButton closeButton;
    public LottieAnimationView lottieView;
    public LottieManager lottieManager;

    /**
     * stop is called right after the manager is created.
     */
    private void initLottie() {
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.stop();
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_project_follow_success_dialog;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        button1View = (TextView) findViewById(R.id.button1_tv);
        closeButton = (ImageButton) findViewById(R.id.close_image_button);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie);

        button1View.setOnClickListener(this::onViewClicked);
        closeButton.setOnClickListener(this::onViewClicked);

        Shaker.Companion.vibrate(this, 1);

        initLottie();
    }

    /**
     * Both ids finish the activity; any other id is ignored.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1_tv:
                finish();
                break;
            case R.id.close_image_button:
                finish();
                break;
        }
    }
}
