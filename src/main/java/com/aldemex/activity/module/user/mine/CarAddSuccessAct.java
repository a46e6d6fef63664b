/*
 * Success screen shown after a car is added: it vibrates once, plays a done animation and offers a
 * verify button. The car arrives in the "car_data" extra. Verifying sends a car that has a
 * verifying mobile into the re-check dialog and any other car to the owner check screen.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.model.response.Car;
import com.aldemex.libvanke.util.StrUtil;

/*
车辆添加成功
 */

public class CarAddSuccessAct extends BaseToolbarActivity {
    public LottieAnimationView lottieView;
    public LottieManager lottieManager;
    public TextView verifyButton;
    public Car car;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_car_add_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return " ";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        lottieView = findViewById(R.id.lottie_view_add_success);
        verifyButton = findViewById(R.id.verify_btn);
        verifyButton.setOnClickListener(view -> verifyCar());
        // The close icon is set only when an action bar exists, but the toolbar's navigation click
        // closes the screen either way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.topbar_close_black);
        }
        mToolbar.setNavigationOnClickListener(this::onCloseClick);
        Shaker.Companion.vibrate(this, 1);
        playDoneAnimation();
    }

    private void playDoneAnimation() {
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.setAnimationFile("donepage_done.json");
        lottieManager.play();
    }

    private void onCloseClick(View view) {
        finish();
    }

    public void verifyCar() {
        // Does nothing if the extra carried no car.
        if (car != null) {
            String busPhone = car.getVerified_by_mobile();
            // A null or empty mobile both count as not yet verified, so the car goes to the owner
            // check screen.
            if (busPhone != null && !StrUtil.isEmpty(busPhone)) {
                CarCheckAgainLogic logic = CarCheckAgainLogic.create(this, mRxManager);
                // car has verified_mobile, need check again first
                logic.showChangeVerifyDialog(car);
            } else {
                // car is not checked yet, need check
                Bundle bundle = new Bundle();
                bundle.putParcelable("car_data", car);
                readyGoThenKill(CarCheckActivity.class, bundle);
            }
        }
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        car = extras.getParcelable("car_data");
    }
}
