/*
 * Opens OrderPayActivity for a card payment, passing the price under the key order_pirce along
 * with the pay title string; the receiving screen must read that exact key.
 */
package com.aldemex.activity.act.pay;

import android.app.Activity;
import android.content.Intent;

import com.aldemex.activity.R;
import com.aldemex.activity.act.shoppingMall.payLogic.OrderPayActivity;

public class YufuCardPay {
    public static void pay(Activity activity, String price) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("order_pirce", price);
        intent.putExtra("pay_title", activity.getString(R.string.pay_title_info_aldemex));
        activity.startActivity(intent);
    }
}
