// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// event log c: a(step, text) records a step of the login, a(true) ends the record. Logged to logcat.
package cn.jiguang.verifysdk.e;

import android.util.Log;

public final class c {
    public static void a(int step, String text) {
        Log.d("JVerification", step + " " + text);
    }

    public static void a(boolean end) {
        Log.d("JVerification", "login record ended");
    }
}
