/*
 * Inflates a free-standing amount-and-submit layout that is not a View itself; callers add
 * getView() to their own hierarchy. setAmount shows a cent value in yuan and enables the button
 * only for positive amounts.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;

import java.math.BigDecimal;

/**
 * 显示金额并提交的布局
 */
public class CustomAmountLayout {
    public View rootView;
    public TextView amountView;
    public TextView infoView;
    public Button submitButton;
    /**
     * Kept from initViews so setAmount can read the formatted price string.
     */
    public Context context;

    public CustomAmountLayout(Context context) {
        initViews(context);
    }

    public View getView() {
        return rootView;
    }

    // 初始化布局
    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root gets its layout params only when the caller
        // attaches it.
        rootView = inflater.inflate(R.layout.layout_custom_amount, null);
        amountView = rootView.findViewById(R.id.amount_tv);
        infoView = rootView.findViewById(R.id.info_tv);
        submitButton = rootView.findViewById(R.id.submit_btn);
    }

    public void setAmount(BigDecimal amount) {
        String text = context.getString(R.string.price_of, DigitalUtil.bigDecimalCentsToYuan(amount));
        amountView.setText(text);
        // Zero or negative disables submit; for example 0 gives false, while 1 cent gives true.
        boolean enable = amount.compareTo(BigDecimal.ZERO) > 0;
        submitButton.setEnabled(enable);
    }

    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    public void setSubmitListener(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }
}
