/*
 * Opens OrderPayActivity for a card payment, passing the price and a title as string extras and
 * waiting for its result.
 */
package com.aldemex.activity.module.pay;

import android.app.Activity;
import android.content.Intent;

import com.aldemex.activity.R;
import com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity;

public class YufuCardPay {

    /**
     * 通过宇富进行支付
     *
     * @param activity 当前的activity
     * @param price    付款金额
     */
    public static void startCardPay(Activity activity, String price) {
        Intent payIntent = new Intent(activity, OrderPayActivity.class);
        payIntent.putExtra("order_pirce", price);
        payIntent.putExtra("pay_title", activity.getString(R.string.pay_title_info_aldemex));
        // The outcome comes back to this activity's onActivityResult with request code 99.
        activity.startActivityForResult(payIntent, 99);
    }
}
