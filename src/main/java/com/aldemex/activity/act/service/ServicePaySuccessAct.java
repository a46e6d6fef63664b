/*
 * Shows a payment receipt. onCreate fills five text views from intent extras: total, payment name,
 * created time, pay method and "waterNum". Confirm opens the bills list and closes this screen.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

public class ServicePaySuccessAct extends BaseActivity {

    public TextView totalView,paymentNameView,createdTimeView,payTypeView,waterNumView;

    /**
     * finish removes this screen, so pressing back from the bills list skips the receipt.
     */
    private void openBillsList() {
        Intent intent = new Intent(this, ServiceBillsListAct.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_pay_success);

        setTitle(getString(R.string.detail));
        setRightBtnText(getString(R.string.comfirm));

        totalView = (TextView) findViewById(R.id.tvBillTotal);
        paymentNameView = (TextView) findViewById(R.id.tvPaymentName);
        createdTimeView = (TextView) findViewById(R.id.tvCreatedTime);
        payTypeView = (TextView) findViewById(R.id.tvPayType);
        waterNumView = (TextView) findViewById(R.id.tvWaterNum);

        // Each extra that is missing or empty becomes an empty string, so the views below are
        // given "" rather than null.
        String billTotal = !TextUtils.isEmpty(getIntent().getStringExtra("billTotal")) == true ? getIntent().getStringExtra("billTotal") : "";
        String paymentName = !TextUtils.isEmpty(getIntent().getStringExtra("paymentName")) == true ? getIntent().getStringExtra("paymentName") : "";
        String createdTime = !TextUtils.isEmpty(getIntent().getStringExtra("createdTime")) == true ? getIntent().getStringExtra("createdTime") : "";
        String payMethod = !TextUtils.isEmpty(getIntent().getStringExtra("payMethod")) == true ? getIntent().getStringExtra("payMethod") : "";
        String waterNum = !TextUtils.isEmpty(getIntent().getStringExtra("waterNum")) == true ? getIntent().getStringExtra("waterNum") : "";

        totalView.setText(billTotal);
        paymentNameView.setText(paymentName);
        createdTimeView.setText(createdTime);
        payTypeView.setText(payMethod);
        waterNumView.setText(waterNum);
    }

    /**
     * 右侧按钮点击事件
     * 打开账单列表页面
     *
     * @param v
     */
    @Override
    public void onRightBtnClick(View v) {

        // finish inside openBillsList only marks the activity to close, so the base handler below
        // still runs.
        openBillsList();

        super.onRightBtnClick(v);
    }
}
