/*
 * Shows a single line of text at the top of the payment screen, built from a business-type code
 * and an amount string passed in as fragment arguments.
 */
package com.aldemex.activity.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseFragment;

/**
 * 支付头部
 */
public class MallPayHeadFragment extends BaseFragment {

    @BindView(R.id.info_tv)
    TextView mInfoTv;

    /**
     * The keys "BUSINESS_TYPE" and "data" must match the ones read back in initViews.
     */
    public static MallPayHeadFragment newInstance(int businessType, String data) {
        MallPayHeadFragment fragment = new MallPayHeadFragment();
        Bundle args = new Bundle();
        args.putInt("BUSINESS_TYPE", businessType);
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // A missing type defaults to 1, and types 1 and 2 have no branch, so the text view
            // keeps its layout text; e.g. type 3 with data "12.50" shows "赞赏金额：12.50元".
            int businessType = getArguments().getInt("BUSINESS_TYPE", 1);
            if (businessType == 0) {
                mInfoTv.setText("订单金额：" + getArguments().getString("data") + "元");
            } else if (businessType == 3) {
                mInfoTv.setText("赞赏金额：" + getArguments().getString("data") + "元");
            } else if (businessType == 4) {
                mInfoTv.setText("二手市场：" + getArguments().getString("data") + "元");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_pay_head;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view to show loading state over.
        return null;
    }
}
