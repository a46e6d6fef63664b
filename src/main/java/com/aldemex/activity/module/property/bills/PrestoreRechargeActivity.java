/*
 * Lets the user top up a prepay account: it shows the account's balance and house name and takes
 * an amount. The recharge button is enabled only for amounts of 100 or more, and starts
 * PayActivity. When the payment result reports success, it posts a refresh event, opens the
 * payment success screen, and closes itself. prepayAccount is read in getBundleExtras, and
 * initViewsAndEvents leaves the balance and house lines unset when it is null.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.CashierInputFilter;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 预存款充值
 */
public class PrestoreRechargeActivity extends BaseCoordinatorLayoutActivity {

    public TextView houseTv;
    public TextView amountTv;
    public TextView tipTv;
    public EditText countEdit;
    public Button   rechargeBtn;
    public PrestoreResponse.PrepayAccount prepayAccount;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Null when the extra is missing, which initViewsAndEvents allows for.
        prepayAccount = (PrestoreResponse.PrepayAccount) extras.getSerializable("data");
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_prestore_recharge;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public CharSequence getTopTitle() {
        return "预存款充值";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        houseTv = findViewById(R.id.house_tv);
        amountTv = findViewById(R.id.amount_tv);
        tipTv = findViewById(R.id.tip_tv);
        countEdit = findViewById(R.id.count_edit);
        rechargeBtn = findViewById(R.id.recharge_btn);

        if (prepayAccount != null) {
            // The int cast is applied to the amount before it is formatted.
            amountTv.setText("当前余额" + DigitalUtil.formatNullableInteger((int) prepayAccount.amount) + "元");
            houseTv.setText(prepayAccount.house_name);
        }

        tipTv.setText("单笔充值金额不得小于100元.");
        // The tip starts hidden and appears only while the input has focus.
        tipTv.setVisibility(View.INVISIBLE);

        countEdit.setFilters(new InputFilter[]{new CashierInputFilter()});
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs on every edit, so the button state always follows the current text.
                checkAmount(s);
            }
        });
        countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tipTv.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
        rechargeBtn.setOnClickListener(v -> startRecharge());
    }

    /**
     * Compares the parsed amount with 100 and enables the button only for non-empty text at or
     * above it. For example, "99.99" compares as -1 and disables the button, while "100" compares
     * as 0 and enables it. Until the first edit, the button keeps its layout state.
     */
    public final void checkAmount(Editable s) {
        BigDecimal recharge = DigitalUtil.parseDecimalSafe(s.toString());
        BigDecimal standard = new BigDecimal(100);
        int result = recharge.compareTo(standard);
        rechargeBtn.setEnabled(!TextUtils.isEmpty(s) && result >= 0);
    }

    /**
     * Builds the success screen from the order data carried in the payment result intent.
     */
    public final void goToPaySuccess(Intent data) {
        PayOrderData extra = NewPayActivity.getPayOrderExtra(data);
        Intent intent = ServicePaySuccessAct.createIntent(this, extra, null);
        startActivity(intent);
    }

    public void startRecharge() {
        Bundle extras = new Bundle();
        // Passes the raw input text as the amount, together with the fixed value 8 and an empty
        // extras bundle.
        PayActivity.startPayActivity(this, countEdit.getText().toString(), 8, extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and non-null data counts, and only a "data" value
        // of 0, the default when it is missing, is treated as success. The event is posted before
        // the success screen opens and this activity finishes.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            int payRet = data.getIntExtra("data", 0);
            if (payRet == 0) {
                //发布收银台支付成功事件
                EventBus.getDefault().post(new CommonEvent.PrestoreRefreshEvent());
                goToPaySuccess(data);
                finish();
            }
        }
    }
}
