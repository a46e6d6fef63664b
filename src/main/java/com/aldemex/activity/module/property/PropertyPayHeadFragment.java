/*
 * Fills the header of the property payment screen with the main house name, a line giving the time
 * and the kind of payment, and the amount being paid. newInstance stores the business type and the
 * amount as arguments. initViews reads them, together with a "time" extra from the hosting
 * activity's intent. The remaining hooks do nothing.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aldemex.activity.R;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.base.BaseFragment;

public class PropertyPayHeadFragment extends BaseFragment {

    @BindView(R.id.tvMainHouse)
    TextView mTvMainHouse;
    @BindView(R.id.tvPrepayTips)
    TextView mTvPrepayTips;
    @BindView(R.id.tvPaidMoney)
    TextView mTvPaidMoney;

    public static PropertyPayHeadFragment newInstance(int businessType, String nowOrderMoney){
        PropertyPayHeadFragment propertyPayHeadFragment = new PropertyPayHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BUSINESS_TYPE", businessType);
        bundle.putString("now_pay_order_money", nowOrderMoney);
        propertyPayHeadFragment.setArguments(bundle);
        return propertyPayHeadFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_pay_head;
    }

    @Override
    protected void initViews() {
        String mainHouse = getString(R.string.house) + UserModel.getInstance().getMainHouse().getWholeName();
        mTvMainHouse.setText(mainHouse);
        // Type 1 is the default both when there are no arguments and when the key is missing, so
        // only an explicit 2 shows the prepay wording.
        int businessType = 1;
        if(getArguments() != null){
            businessType = getArguments().getInt("BUSINESS_TYPE", 1);
        }
        // A missing or empty "time" extra falls back to DateUtils.getCurrentTime.
        String time = getActivity().getIntent().getStringExtra("time");
        if(TextUtils.isEmpty(time)){
            time = DateUtils.getCurrentTime();
        }

        // 2: prepay
        if(businessType == 2){
            mTvPrepayTips.setText(time + "预交物业费(预交方案名称)");
        }else{
            mTvPrepayTips.setText(time + "物业账单缴费");
        }

        // Without arguments the amount line stays empty.
        String paidMoney = "";
        if(getArguments() != null){
            // For an amount of "88.00" this gives the currency symbol, then 88.00, then the
            // currency name. If the amount key is absent, string concatenation inserts the text
            // null.
            paidMoney = getString(R.string.currency_symbol)+getArguments().getString("now_pay_order_money") + getString(R.string.currency_symbol_name);
        }
        mTvPaidMoney.setText(paidMoney);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
