/*
 * Reads the fee and the serialized pay request from the launching intent. It shows the main
 * house's full name, each item's name on its own line, and the fee. On confirm it starts
 * PayActivity, passing the request as JSON in the bundle's "extra" entry. The screen closes when
 * PayActivity reports success under REQUEST_CODE_PAY.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.http.params.PostServicePayObject;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.google.gson.Gson;

/**
 * Confirms the payment of the chosen months' property bills (the pay request handed in as
 * "jsonParam", its amount in yuan as "pay_fee") for the main house, and pays it through the
 * cashier (pay type 1, the request as its "extra").
 */
public class ServiceBillConfirmPayAct extends BaseActivity {
    private String fee;
    private PostServicePayObject payObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bill_confirm_prepay);
        setTitle(getString(R.string.service_paid_property_fee));
        fee = getIntent().getStringExtra("pay_fee");
        // The intent must carry "jsonParam"; without it payObject is null and the loop below
        // throws.
        payObject = (PostServicePayObject) getIntent().getSerializableExtra("jsonParam");
        // Joins item names with newlines and no leading one, so items "A" and "B" give "A\nB".
        StringBuilder months = new StringBuilder();
        for (PostServicePayObject.Item item : payObject.getItems()) {
            months.append(months.length() == 0 ? "" : "\n").append(item.getItem_name());
        }
        ((TextView) findViewById(R.id.tvMainHouse)).setText(getString(R.string.house) + sharedPreferenceDao.getMainHouse().getWholeName());
        ((TextView) findViewById(R.id.tvSchemeName)).setText(months);
        ((TextView) findViewById(R.id.tvPrepayFee)).setText(fee + "元");
        findViewById(R.id.tvConfirmPay).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // payObject is serialized with Gson at the moment of the click.
            bundle.putString("extra", new Gson().toJson(payObject));
            PayActivity.startPayActivity(this, fee, 1, bundle);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the screen open so the user can confirm
        // again.
        if (requestCode == PayActivity.REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            finish();
        }
    }
}
