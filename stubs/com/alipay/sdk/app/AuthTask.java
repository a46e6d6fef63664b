// Stand-in for the Alipay SDK (com.alipay.sdk; vendor AAR only): authorisation goes to the Alipay app, which
// is not here, so it answers "cancelled by the user" (resultStatus 6001), unless a test's own call has set the
// user's answer (answerOpenId: authorised, result code 200, that alipay_open_id).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** The Alipay user id the Alipay app hands back on authorising; only a test's own call sets it. */
    public static String answerOpenId;

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerOpenId != null) {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&alipay_open_id=" + answerOpenId);
            return result;
        }
        result.put("resultStatus", PayTask.CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
