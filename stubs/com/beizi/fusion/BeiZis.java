// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): set-up; no ads are fetched.
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private static boolean personalized = true;

    private BeiZis() {
    }

    public static void init(Context context, String appId, BeiZiCustomController controller) {
    }

    public static void setSupportPersonalized(boolean support) {
        personalized = support;
    }
}
