// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): splash ad; loading answers on the main
// thread that there is no ad.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    /** The code given for "no ad to show". */
    public static final int NO_AD = 3;
    private final AdListener listener;

    public SplashAd(Context context, String adSpaceId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(NO_AD));
    }

    public void show(ViewGroup container) {
    }
}
