// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// factory b of the operator auth helpers: there is no operator here (no SIM, no carrier gateway), so none.
package cn.jiguang.verifysdk.e;

import android.content.Context;

public final class b {
    public static a a(Context context, String operator) {
        return null;
    }
}
