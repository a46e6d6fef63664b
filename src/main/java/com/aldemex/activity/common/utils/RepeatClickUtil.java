package com.aldemex.activity.common.utils;

import android.os.SystemClock;

/**
 * Guards against a second click arriving right after the first one.
 */
public class RepeatClickUtil {

    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the previous click was less than 500 ms ago; the time of this click is kept either
     * way.
     */
    public static boolean isRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return repeat;
    }
}
