// Stand-in for RongCloud IM SDK's RLog (io.rong.common; RongCloud repository only): writes to
// android.util.Log.
package io.rong.common;

import android.util.Log;

public final class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
