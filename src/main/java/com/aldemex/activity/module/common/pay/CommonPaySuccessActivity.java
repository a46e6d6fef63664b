/*
 * Shows the outcome of a payment: amount, description, method, receipt number, current time and
 * any discount, all taken from a PayResponse extra. A status line and animation are then chosen by
 * the pay_result extra. Once the screen is filled, any coupon JSON string from the intent is
 * passed to CouponManager. statusTv and statusInfoTv must be bound before initView runs, because
 * initView ends by calling showPayResult, which writes to them.
 */
package com.aldemex.activity.module.common.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.CouponManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.pay.PayChannel;

import java.math.BigDecimal;

public class CommonPaySuccessActivity extends BaseToolbarActivity {
    public TextView statusTv;
    public TextView statusInfoTv;
    public LottieAnimationView lottieView;
    public LinearLayout discountLayout;
    public TextView discountTv;
    public TextView discountValueTv;
    public LottieManager lottieManager;

    /**
     * Passes only the PayResponse, so showPayResult reads an int "pay_result" that is absent and
     * falls back to 0, which is shown as success.
     */
    public static void start(Context context, PayResponse response) {
        Intent intent = new Intent(context, CommonPaySuccessActivity.class);
        intent.putExtra("data", response);
        context.startActivity(intent);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_common_pay_success;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        statusTv = (TextView) findViewById(R.id.pay_status_tv);
        statusInfoTv = (TextView) findViewById(R.id.pay_status_info_tv);
        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        discountTv = (TextView) findViewById(R.id.discount_tv);
        discountValueTv = (TextView) findViewById(R.id.discount_value_tv);
        // Replaces the default navigation icon with a close icon.
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black);
        initView();
        // Runs even when initView returned early because the response was missing.
        saveCouponFromIntent();
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    private void initView() {
        TextView totalTv = (TextView) findViewById(R.id.tvBillTotal);
        TextView payNameTv = (TextView) findViewById(R.id.tvPaymentName);
        TextView createdTimeTv = (TextView) findViewById(R.id.tvCreatedTime);
        TextView payTypeTv = (TextView) findViewById(R.id.tvPayType);
        TextView waterNumTv = (TextView) findViewById(R.id.tvWaterNum);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie);
        // "data" is read here as a Serializable; showPayResult reads the status from "pay_result".
        PayResponse response = (PayResponse) getIntent().getSerializableExtra("data");
        // Without a response the method ends before the vibration and showPayResult, leaving the
        // status views at their layout defaults.
        if (response == null) return;
        totalTv.setText(String.format("%s元", DigitalUtil.formatAmount(BigDecimal.valueOf(response.user_pay_amount))));
        payNameTv.setText(response.payDesc);
        // The shown time is the device clock when the screen opens, not a time taken from the
        // response.
        createdTimeTv.setText(TimeUtil.getCurrentTime());
        payTypeTv.setText(response.getPayMethod());
        waterNumTv.setText(response.getWater_num());
        // The discount row appears only for a positive amount; zero or a negative amount hides it.
        if (response.discountAmount > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountValueTv.setText(getString(R.string.yuan_of, DigitalUtil
                    .formatAmount(BigDecimal.valueOf(response.discountAmount))));
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        Shaker.Companion.vibrate(this, 1);
        showPayResult();
    }

    public final void saveCouponFromIntent() {
        String couponStr = getIntent().getStringExtra("coupon");
        if (!TextUtils.isEmpty(couponStr)) {
            JsonParser jsonParser = new JsonParser();
            // parse throws on malformed text, and getAsJsonObject throws if the text is not a JSON
            // object; neither exception is caught here.
            JsonObject jsonObject = jsonParser.parse(couponStr).getAsJsonObject();
            CouponManager.getInstance().requestMission(jsonObject);
        }
    }

    public final void showPayResult() {
        int type = getIntent().getIntExtra("pay_result", 0);
        // Only -3 selects the processing state with a warning icon; every other value, including
        // the 0 default, takes the success branch.
        if (type == -3) {
            statusTv.setText("支付处理中");
            lottieView.setImageResource(R.drawable.ic_states_warning);
        } else {
            statusTv.setText("支付成功");
            String payMode = getIntent().getStringExtra("pay_mode");
            // The delay notice is set only when pay_mode equals the PAY_MODE_ELE_PAY channel name;
            // otherwise statusInfoTv keeps its layout text.
            if (TextUtils.equals(payMode, PayChannel.PAY_MODE_ELE_PAY.channelName)) {
                statusInfoTv.setText("账单更新可能存在延迟，请勿重复支付");
            }

            // lottieManager is created only on the success branch, so it stays null in the
            // processing state.
            lottieManager = new LottieManager(lottieView, 1);
            lottieManager.play();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
