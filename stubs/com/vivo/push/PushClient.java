// Stand-in for vivo Push (com.vivo.push; vendor AAR only): turning push on or off answers that the
// service is not available here; there is no registration id; no push is delivered.
package com.vivo.push;

import android.content.Context;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** The state code given for "push service not available". */
    public static final int CODE_UNAVAILABLE = 101;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(CODE_UNAVAILABLE);
    }

    public void turnOffPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(0);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener != null) listener.onFail(CODE_UNAVAILABLE);
    }

    public void deleteRegid(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(0);
    }
}
