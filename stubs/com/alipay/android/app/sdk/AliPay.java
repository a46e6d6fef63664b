// Stand-in for the old Alipay SDK (com.alipay.android.app.sdk; vendor jar only): every payment
// answers "cancelled by the user" (resultStatus 6001): unpaid.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
