/*
 * Parses the payment info JSON into a HashMap with Gson and passes it, with false, to YUFUUtils.a.
 */
package com.aldemex.activity.act.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldemex.libvanke.util.ToastUtils;
import com.bratenix.payplatform.sdk.h5.utils.YUFUUtils;

import java.util.HashMap;

/**
 * 银行卡支付
 */
public class YufuBankPay {
    public static void pay(Activity activity, String info) {
        // TextUtils.isEmpty treats null and "" alike, so both only show a toast.
        if (!TextUtils.isEmpty(info)) {
            Gson gson = new Gson();
            YUFUUtils.a(activity, gson.fromJson(info,HashMap.class), false);

        } else {
            ToastUtils.getInstance().show("支付信息为空，请回到我的订单中完成支付");
        }
    }
}
