/*
 * Shows the completion screen after an invoice application is submitted. It reads the submitted
 * values from the extras, vibrates and plays a done animation. Both the review button and the
 * toolbar navigation icon lead to the invoice record list.
 */
package com.aldemex.activity.module.user.invoice;

import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;

public class ReceiptMakeSuccessAct extends BaseToolbarActivity {

    public String totalMoney = ""; //待开发票总金额
    public String custcreEmail = ""; //邮箱地址
    public int receiptType = 1;//发票抬头类型 ，2企业 ，1个人
    public String custcreName = "";
    public String invoiceAppNum = "";

    public TextView reviewBtn;
    public LottieAnimationView lottieView;
    public LottieManager lottieManager;


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        totalMoney = extras.getString("total_money"); // 获取待开发票总金额
        invoiceAppNum = extras.getString("invoice_app_num");
        custcreEmail = extras.getString("custcre_email");
        // Reads the "type" key; Bundle.getInt returns 0 when that key is absent, replacing the
        // default of 1.
        receiptType = extras.getInt("type");
        custcreName = extras.getString("custcre_name");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_receipt_make_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return " ";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        lottieView = findViewById(R.id.lottie_view_add_success);
        reviewBtn = findViewById(R.id.review_btn);

        initNavigation();
        initAnimation();
        reviewBtn.setOnClickListener(v -> {
            goToRecordList();
        });
    }

    // 关闭按钮跳转至开票记录列表
    private void initNavigation(){
        // The close icon is set only when an action bar exists; the navigation listener is
        // attached to mToolbar directly, so it works either way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.topbar_close_black);
        }
        mToolbar.setNavigationOnClickListener(view -> goToRecordList());
    }

    // 播放完成动画
    private void initAnimation(){
        Shaker.Companion.vibrate(this, 1);
        // The animation starts as soon as the views are bound, right after the vibration.
        lottieManager = new LottieManager(lottieView, 1);
        lottieManager.setAnimationFile("donepage_done.json");
        lottieManager.play();
    }

    /**
     * Both exits go through here with an empty bundle, so the record list opens without any values
     * from this screen.
     */
    public final void goToRecordList(){
        readyGoThenKill(ReceiptRecordListActivity.class, new Bundle());
    }
}
