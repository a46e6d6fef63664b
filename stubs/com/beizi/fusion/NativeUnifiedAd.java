// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): loading answers on the main thread that
// there is no ad.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeUnifiedAd {
    /** The code given for "no ad to show". */
    public static final int NO_AD = 3;
    private final NativeUnifiedAdListener listener;

    public NativeUnifiedAd(Context context, String adSpaceId, NativeUnifiedAdListener listener, long timeout, int count) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD));
    }

    public void destroy() {
    }
}
