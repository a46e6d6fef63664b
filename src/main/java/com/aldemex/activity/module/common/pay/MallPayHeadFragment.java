/*
 * Shows the payment amount at the top of the pay screen. newInstance stores a business type and a
 * price in fen as arguments, and onBeforeInitView binds the two text views. initViewsAndEvents
 * then converts the price to yuan and picks a label prefix by business type. showUnsupportedTip
 * reveals the second text view with a message that names one pay type, so it can only be called
 * once the views are bound.
 */
package com.aldemex.activity.module.common.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.libvanke.base.BaseLazyFragment;

public class MallPayHeadFragment extends BaseLazyFragment {
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.extra_tv)
    TextView mExtraTv;

    /**
     * priceFen is stored under "data" and passed to DigitalUtil.intCentsToYuan when the views initialise.
     * businessType picks the label text.
     */
    public static MallPayHeadFragment newInstance(int businessType, int priceFen) {
        MallPayHeadFragment fragment = new MallPayHeadFragment();
        Bundle arg = new Bundle();
        arg.putInt("BUSINESS_TYPE", businessType);
        arg.putInt("data", priceFen);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_mall_pay_head;
    }

    @Override
    public View getLoadingTargetView() {
        // This fragment has no loading target view.
        return null;
    }

    @Override
    public void onBeforeInitView() {
        // The bound text views stay null until this runs, so initViewsAndEvents and
        // showUnsupportedTip depend on it running first.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void initViewsAndEvents() {
        if (getArguments() != null) {
            // The default of 1 applies only when the key is absent, and 1 has no branch of its
            // own, so it gets the fallback label.
            int business = getArguments().getInt("BUSINESS_TYPE", 1);
            // getInt returns 0 when "data" is missing, so a missing price is shown as a zero
            // amount.
            String priceStr = DigitalUtil.intCentsToYuan(getArguments().getInt("data"));
            // Types 0, 3, 4 and 6 each get their own prefix. Any other value, such as 1 or 9, uses
            // the generic prefix in the last branch.
            if (business == 0) {
                mInfoTv.setText("订单金额：" + priceStr + "元");
            } else if (business == 3) {
                mInfoTv.setText("赞赏金额：" + priceStr + "元");
            } else if (business == 4) {
                mInfoTv.setText("二手市场：" + priceStr + "元");
            } else if (business == 6) {
                mInfoTv.setText("实付款：" + priceStr + "元");
            } else {
                mInfoTv.setText("支付金额：" + priceStr + "元");
            }
        }
    }

    public void showUnsupportedTip(String payType) {
        mExtraTv.setVisibility(View.VISIBLE);
        mExtraTv.setText("该业务目前只支持" + payType + "，其他支付方式陆续添加中");
    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {

    }
}
