// Stand-in for the Alipay SDK (com.alipay.sdk; vendor AAR only): payment goes to the Alipay app and server,
// which are not here, so every payment answers "cancelled by the user" (resultStatus 6001): unpaid,
// unless a test's own call sets the next answer (answerNext).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    private static String next = CANCELLED;

    /** For tests only: the resultStatus of the next payment (then "cancelled" again). */
    public static void answerNext(String resultStatus) {
        next = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", next);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(next) ? "用户取消" : "");
        next = CANCELLED;
        return result;
    }
}
