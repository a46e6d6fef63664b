/*
 * Confirmation screen shown after a phone number change. During setup it plays a Lottie animation,
 * vibrates, and shows the mobile number from ZZEContext's user info as the one to use at the next
 * login. Pressing back runs the default handling and then readyGoThenKill toward MineInfoActNew.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.mine.info.MineInfoActNew;

public class MineModifyPhoneSuccessAct extends BaseToolbarActivity {

    public LottieAnimationView lottieView;
    public LottieManager lottieManager;

    /**
     * Needs lottieView to be bound first, which initViewsAndEvents does just before calling this.
     */
    private void playLottie() {
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.play();
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_mine_modify_phone_num_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.mine_modify_new_phone);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        lottieView = (LottieAnimationView) findViewById(R.id.lottie);
        playLottie();
        Shaker.Companion.vibrate(this,1);
        ((TextView)findViewById(R.id.tvMineNewPhone)).setText("下次登录可使用新手机号:"+ZZEContext.getInstance().getUserInfo().mobile);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed(), so the default back handling has already been started
        // when readyGoThenKill is called.
        readyGoThenKill(MineInfoActNew.class);
    }

}
