// Stand-in for the old Alipay SDK's pay entry (com.alipay.android.app.sdk.AliPay), a payment vendor
// SDK not served by Maven Central. No payment service is reachable: every order comes back unpaid,
// in the SDK's result form with status 6001 (cancelled by the user).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={payment not completed};result={}";
    }
}
