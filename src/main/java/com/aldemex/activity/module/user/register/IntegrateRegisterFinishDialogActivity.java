/*
 * Shows a one-button dialog-styled screen after a successful registration submit. Setup in
 * initViewsAndEvents vibrates once, plays a Lottie animation and wires both buttons. Entry and
 * exit use XML animations, and both buttons simply close the screen.
 */
package com.aldemex.activity.module.user.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class IntegrateRegisterFinishDialogActivity extends BaseCommonActivity
        implements View.OnClickListener {

    public TextView knowButton;

    public ImageButton closeButton;

    public LottieAnimationView dialogAnimation;

    public LottieManager animationManager;

    /**
     * The manager is built around dialogAnimation, so this must run after initView has found that
     * view.
     */
    private void startAnimation() {
        animationManager = new LottieManager(dialogAnimation, 1);
        dialogAnimation.playAnimation();
    }

    private void initView() {
        knowButton = (TextView) this.findViewById(R.id.btnIKnowIt);
        closeButton = (ImageButton) this.findViewById(R.id.imageBtnClose);
        dialogAnimation = (LottieAnimationView) this.findViewById(R.id.lottie_dialog);
        // The vibration fires before the animation starts, when the screen is first set up.
        Shaker.Companion.vibrate(this, 1);
        startAnimation();
        knowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_integrate_register_finish_dialog_one_button;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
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
    public void onClick(View v) {
        // Both buttons only finish this activity. Clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.btnIKnowIt:
                IntegrateRegisterFinishDialogActivity.this.finish();
                break;
            case R.id.imageBtnClose:
                IntegrateRegisterFinishDialogActivity.this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
