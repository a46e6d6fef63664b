/*
 * Shows the main house name, the scheme name and the prepay fee from the intent, on the same
 * layout as the bill-pay screen. On confirm it sends the fee to PayActivity with pay type 2. The
 * body passed as "extra" carries only the total, converted to cents. The screen closes on success
 * from the cashier.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.model.response.PropertyBillBody;
import com.aldemex.libvanke.util.JsonUtil;

/**
 * Confirms a prepay of the property fee (the amount and the scheme handed in as "prepay_fee",
 * "schemeId" and "schemeName") for the main house, and pays it through the cashier (pay type 2).
 */
public class ServiceBillConfirmPrepayAct extends BaseActivity {
    private String fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bill_confirm_prepay);
        setTitle(getString(R.string.service_propaid_property_fee));
        // The fee stays as yuan text, both for display and for the amount handed to PayActivity.
        fee = getIntent().getStringExtra("prepay_fee");
        ((TextView) findViewById(R.id.tvMainHouse)).setText(getString(R.string.house) + sharedPreferenceDao.getMainHouse().getWholeName());
        ((TextView) findViewById(R.id.tvSchemeName)).setText(getIntent().getStringExtra("schemeName"));
        ((TextView) findViewById(R.id.tvPrepayFee)).setText(fee + "元");
        findViewById(R.id.tvConfirmPay).setOnClickListener(v -> pay());
    }

    private void pay() {
        PropertyBillBody body = new PropertyBillBody();
        // The same fee text goes to the cashier twice: as given, and converted by
        // DigitalUtil.parseToCents into the body's total_amount.
        body.total_amount = DigitalUtil.parseToCents(fee);
        Bundle bundle = new Bundle();
        bundle.putString("extra", JsonUtil.toJson2(body));
        PayActivity.startPayActivity(this, fee, 2, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay result closes the screen; a cancel leaves it open for another try.
        if (requestCode == PayActivity.REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            finish();
        }
    }
}
