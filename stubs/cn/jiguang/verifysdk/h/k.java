// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// log k: f = warning, g = error, to logcat.
package cn.jiguang.verifysdk.h;

import android.util.Log;

public final class k {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}
