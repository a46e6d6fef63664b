// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): loading answers on the main thread that
// there is no ad, unless a test's own call sets the next answer (answerNext).
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeUnifiedAd {
    /** The code given for "no ad to show". */
    public static final int NO_AD = 3;
    private static NativeUnifiedAdResponse next;
    private final NativeUnifiedAdListener listener;

    /** For tests only: the ad the next load answers (then "no ad" again). */
    public static void answerNext(NativeUnifiedAdResponse ad) {
        next = ad;
    }

    public NativeUnifiedAd(Context context, String adSpaceId, NativeUnifiedAdListener listener, long timeout, int count) {
        this.listener = listener;
    }

    public void loadAd() {
        NativeUnifiedAdResponse ad = next;
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void destroy() {
    }
}
