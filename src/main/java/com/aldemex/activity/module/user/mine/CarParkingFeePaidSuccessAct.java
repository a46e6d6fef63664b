/*
 * Confirms a paid parking order. It fills the amount, car number, pay mode and order number from
 * the extras, vibrates, plays a Lottie animation and triggers the "services:car_monthly.pay"
 * mission, and the finish button closes it. Views are bound lazily by bindViews, which both the
 * extras callback and initViewsAndEvents call, so binding works whichever of the two runs first.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.MissionDataManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class CarParkingFeePaidSuccessAct extends BaseToolbarActivity {

    public TextView parkingFeeTv;
    public TextView feeTypeTv;
    public TextView carNumberTV;
    public TextView orderCreateTimeTv;
    public TextView payModeTv;
    public TextView orderNumberTv;
    public TextView titleTextTv;
    public LottieAnimationView lottieView;

    public QMUIRoundButton finishButton;
    public LottieManager lottieManager;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        bindViews();
        // The title extra defaults to null, which showDetails treats as keeping the layout's own
        // title.
        showDetails(extras.getString("pay_sum"),
                extras.getString("car_number"),
                extras.getString("pay_mode"),
                extras.getString("order_number"),
                extras.getString("title", null));
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_mine_parking_fee_paid_success;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        bindViews();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.topbar_close_black);
        }

        Shaker.Companion.vibrate(this, 1);
        startLottie();
        MissionDataManager.getInstance().triggerMission("services:car_monthly.pay");

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void startLottie() {
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.play();
    }

    /**
     * Missing extras arrive as null, which TextView shows as empty text; only the title is
     * guarded, so an absent or empty title leaves the layout's text in place.
     */
    public final void showDetails(String pay_sun, String car_number, String pay_mode, String order_number, String title) {
        parkingFeeTv.setText(pay_sun);
        carNumberTV.setText(car_number);
        payModeTv.setText(pay_mode);
        orderNumberTv.setText(order_number);
        if (!TextUtils.isEmpty(title)) {
            titleTextTv.setText(title);
        }
    }

    public final void bindViews() {
        // parkingFeeTv doubles as the already-bound flag, so a second call returns at once without
        // looking the views up again.
        if (parkingFeeTv != null) {
            return;
        }

        parkingFeeTv = (TextView) findViewById(R.id.parkingFeeTv);
        feeTypeTv = (TextView) findViewById(R.id.feeTypeTv);
        carNumberTV = (TextView) findViewById(R.id.carNumberTV);
        orderCreateTimeTv = (TextView) findViewById(R.id.orderCreateTimeTv);
        payModeTv = (TextView) findViewById(R.id.payModeTv);
        orderNumberTv = (TextView) findViewById(R.id.orderNumberTv);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie);
        titleTextTv = (TextView) findViewById(R.id.big_title_tv);
        finishButton = (QMUIRoundButton) findViewById(R.id.finish_tv);
    }

    @Override
    public CharSequence getTopTitle() {
        // A single space gives the toolbar a blank title.
        return " ";
    }
}
