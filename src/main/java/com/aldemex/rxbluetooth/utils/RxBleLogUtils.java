/*
 * Writes debug and error lines to Logcat only while the static DEBUG switch is on, and builds a
 * one-line description of the device.
 */
package com.aldemex.rxbluetooth.utils;

import android.os.Build;
import android.util.Log;

/**
 * 门禁蓝牙模块的日志
 */
public class RxBleLogUtils {

    /**
     * 关闭时不打印日志
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null msg into the text "null" rather than handing null to
            // Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 机型与系统版本，随开门日志上报
     */
    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
