// Stand-in for RongCloud push's RLog (io.rong.push.common; RongCloud repository only): writes to
// android.util.Log.
package io.rong.push.common;

import android.util.Log;

public final class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
