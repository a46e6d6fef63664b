// Stand-in for the Alipay SDK (com.alipay.sdk; vendor AAR only): authorisation goes to the Alipay app, which
// is not here, so it answers "cancelled by the user" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
