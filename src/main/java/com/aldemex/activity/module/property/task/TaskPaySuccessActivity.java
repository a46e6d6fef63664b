/*
 * Shows the screen seen after a task payment succeeds: the paid amount, the task number, a short
 * vibration and a result animation. start packs the price, task number, comment flag and an
 * optional coupon JSON string into the intent. getBundleExtras copies the first three into fields,
 * which initViewsAndEvents then reads to fill the views. When the comment flag is set, touching
 * the rating row opens the task comment screen and closes this one. The coupon string is read
 * straight from the intent at the end of setup and passed to the coupon manager as a parsed JSON
 * object.
 */
package com.aldemex.activity.module.property.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.CouponManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class TaskPaySuccessActivity extends BaseToolbarActivity {

    public TextView priceTv;
    public TextView taskNoTv;
    public LinearLayout commentLayout;
    public RatingBar ratingBar;
    public LottieAnimationView lottieResultView;
    public LottieManager lottieManager;
    public String taskNo;
    public boolean hasCommentButton;
    public String data;//支付的价格

    /**
     * The extra keys here must match those read in getBundleExtras and initCoupon; coupon may be
     * null or empty, and then no coupon request is made.
     */
    public static void start(Context context, String data, String taskNo, boolean showCommentButton, String coupon) {
        Intent intent = new Intent(context, TaskPaySuccessActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("task_no", taskNo);
        intent.putExtra("has_comment_button", showCommentButton);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        taskNo = extras.getString("task_no");
        hasCommentButton = extras.getBoolean("has_comment_button");
        data = extras.getString("data");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_task_pay_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        priceTv = findViewById(R.id.price_tv);
        taskNoTv = findViewById(R.id.task_no_tv);
        commentLayout = findViewById(R.id.commentLL);
        ratingBar = findViewById(R.id.ratingBar);
        lottieResultView = findViewById(R.id.lottie_result_pay);
        priceTv.setText(getString(R.string.price_of, data));
        taskNoTv.setText(taskNo);
        Shaker.Companion.vibrate(this, 1);
        initLottie();
        if (hasCommentButton) {
            commentLayout.setVisibility(View.VISIBLE);
            // Indicator mode stops the stars from changing, and the touch listener consumes every
            // event, so a tap never sets a rating here; only the finger lift opens the comment
            // screen.
            ratingBar.setIsIndicator(true);
            ratingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        TaskCommentAct.startAct(TaskPaySuccessActivity.this, taskNo);
                        // Finishing keeps this screen off the back stack once the user has moved
                        // on to commenting.
                        finish();
                    }
                    return true;
                }
            });
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskCommentAct.startAct(TaskPaySuccessActivity.this, taskNo);
                    finish();
                }
            });
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        initCoupon();
    }

    private void initLottie() {
        lottieManager = new LottieManager(lottieResultView, 1);
        lottieManager.play();
    }

    //显示爱心积分优惠券
    private void initCoupon(){
        String couponStr = getIntent().getStringExtra("coupon");
        if(!TextUtils.isEmpty(couponStr)) {
            JsonParser parser = new JsonParser();
            // The string must hold a JSON object: Gson throws on malformed text, and
            // getAsJsonObject throws for arrays or primitives.
            JsonObject coupon = parser.parse(couponStr).getAsJsonObject();
            CouponManager.getInstance().requestMission(coupon);
        }
    }

}
