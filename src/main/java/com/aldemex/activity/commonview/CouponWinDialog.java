/*
 * Shows a won coupon in the dialog_coupon_win layout. The constructor stores the coupon, and
 * onCreate, which runs when the dialog is first created, fills the title, price, rule and validity
 * views and makes the ok button dismiss the dialog.
 */
package com.aldemex.activity.commonview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.PostExtractCouponResponse;

/**
 * The dialog that tells the user a coupon was won (CouponModel.showWin): its title, amount, rule
 * and validity; the button closes it.
 */
public class CouponWinDialog extends Dialog {
    /**
     * Must not be null: onCreate reads it without a check.
     */
    private final PostExtractCouponResponse.CouponResult coupon;

    public CouponWinDialog(Context context, PostExtractCouponResponse.CouponResult coupon) {
        super(context);
        this.coupon = coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. The validity line joins the
        // start and end timestamps with a hyphen, each formatted as year.month.day, and the price
        // is shown as String.valueOf gives it.
        setContentView(R.layout.dialog_coupon_win);
        ((TextView) findViewById(R.id.coupon_title_tv)).setText(coupon.getTitle());
        ((TextView) findViewById(R.id.coupon_price_tv)).setText(String.valueOf(coupon.getPrice()));
        ((TextView) findViewById(R.id.coupon_rule_tv)).setText(coupon.getRule());
        ((TextView) findViewById(R.id.coupon_time_tv)).setText(
                TimeUtil.formatTimestamp(coupon.getStart_time(), "yyyy.MM.dd") + "-"
                        + TimeUtil.formatTimestamp(coupon.getEnd_time(), "yyyy.MM.dd"));
        findViewById(R.id.coupon_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
