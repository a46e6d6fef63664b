// Stand-in for the Alipay SDK (com.alipay.sdk; vendor AAR only): payment goes to the Alipay app and server,
// which are not here, so every payment answers "cancelled by the user" (resultStatus 6001): unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
