// Stand-in for Honor Push (com.hihonor.push.sdk; Honor repository only): this device has no Honor push service,
// so support is reported false, token requests fail and no push is delivered.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    /** The error code given for "push service not available". */
    public static final int ERROR_UNAVAILABLE = 8001000;
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitEnabled) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) callback.onFailure(ERROR_UNAVAILABLE, "push service not available");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }
}
