/*
 * Thin wrappers over android.util.Log, with several names per level that all write the same way.
 */
package com.aldemex.activity.utils;

import android.util.Log;

/**
 * Log helper of the older screens: a tag and a message, written to logcat.
 */
public class LogUtils {

    /**
     * Tag for the two exception helpers, which take no tag from the caller.
     */
    private static final String TAG = "LogUtils";

    public static void v(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null"; every method here wraps its
        // message the same way.
        Log.v(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(Throwable e) {
        // getMessage can be null, so it is wrapped as well; passing the throwable itself makes
        // logcat print its stack trace.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Writes exactly what logException writes.
     */
    public static void printStackTrace(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
