/*
 * Fills a payment header: the main house name, a line made of a time plus a payment-type label,
 * and the amount being paid. The time comes from the host activity's "time" extra; the type and
 * amount come from the fragment arguments.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.ZZEContext;

public class PropertyPayHeadFragment extends BaseCommonFragment {

    public TextView houseText;
    public TextView prepayTipsText;
    public TextView paidMoneyText;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_property_pay_head;
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // initViewsAndEvents can run without a view; returning here leaves every text field
        // unbound.
        View view = getView();
        if(view == null){
            return;
        }
        houseText = view.findViewById(R.id.tvMainHouse);
        prepayTipsText = view.findViewById(R.id.tvPrepayTips);
        paidMoneyText = view.findViewById(R.id.tvPaidMoney);

        String val = getString(R.string.house) + ZZEContext.getInstance().getMainHouse().getReadableHouseName();
        houseText.setText(val);

        // Type 1, bill payment, is the default when there are no arguments or no BUSINESS_TYPE
        // key.
        int businessType = 1;
        Bundle b = getArguments();
        if(b != null){
            businessType = getArguments().getInt("BUSINESS_TYPE",1);
        }

        // An empty or missing "time" extra falls back to the current time in Chinese format.
        String datetimeStr  = getActivity().getIntent().getStringExtra("time");
        if(TextUtils.isEmpty(datetimeStr)){
            datetimeStr = TimeUtil.formatNowChinese();
        }
        val = datetimeStr;
        // Only type 2 gets the prepay label; every other value, including unknown ones, reads as
        // bill payment.
        if(businessType == 2){
            val = val  + "预交物业费(预交方案名称)";
        }else {
            val = val  + "物业账单缴费";
        }
        prepayTipsText.setText(val);

        // Without arguments the amount line is left blank. Otherwise now_pay_order_money sits
        // between the currency symbol and the currency name.
        val = "";
        if(getArguments() != null){
            val = getString(R.string.currency_symbol) + getArguments().getString("now_pay_order_money")
                    + getString(R.string.currency_symbol_name);
        }

        paidMoneyText.setText(val);
    }

    @Override
    public void onUserInvisible(boolean propertyValue) {

    }

    @Override
    public void onUserVisible(boolean isInit) {

    }
}
