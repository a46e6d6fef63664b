// Stand-in for the SwiftPass payment SDK (com.switfpass.pay; vendor jar only): the payment would be made in the WeChat
// app, which is not here, so nothing is paid and no success ever comes back.
package com.switfpass.pay.activity;

import android.app.Activity;
import com.switfpass.pay.bean.RequestMsg;

public final class PayPlugin {
    private PayPlugin() {
    }

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
