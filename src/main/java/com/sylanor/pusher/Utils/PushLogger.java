/*
 * Static logging gate that sends messages to the current ILogger under the tag PUSHER, but only
 * after setEnabled(true); the logger starts as DefaultLogger and can be replaced.
 */
package com.sylanor.pusher.Utils;

import androidx.annotation.NonNull;

/**
 * Push 日志打印
 */
public class PushLogger {

    /**
     * False by default, so nothing is logged until it is switched on.
     */
    public static boolean enabled;
    @NonNull public static ILogger logger = new DefaultLogger();

    public static void setEnabled(boolean enabled) {
        PushLogger.enabled = enabled;
    }

    public static void debug(String msg) {
        if (enabled && logger != null)
            logger.d("PUSHER", msg);
    }

    public static void error(String msg) {
        if (enabled)
            logger.e("PUSHER", msg);
    }

    public static void info(String msg) {
        if (enabled)
            logger.i("PUSHER", msg);
    }
}
