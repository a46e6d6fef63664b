// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push; vendor AAR only): registration answers that the
// service is not available here; no push is delivered.
package com.heytap.msp.push;

import android.content.Context;
import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    /** The code given for "push service not available". */
    public static final int CODE_UNAVAILABLE = -1;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onRegister(CODE_UNAVAILABLE, null);
    }

    public static void unRegister() {
    }
}
