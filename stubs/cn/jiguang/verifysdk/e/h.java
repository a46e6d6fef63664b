// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// China Telecom (CT) auth helper h. No operator is reachable here: no verification call is ever pending (f()),
// so the operator page closes at once; a login asked for anyway answers "cancelled" (6002), as the other
// one-click entry points of this stand-in do.
package cn.jiguang.verifysdk.e;

import android.content.Context;

import cn.jiguang.verifysdk.api.VerifyListener;

public final class h {
    private static final h INSTANCE = new h();

    public static h a(Context context) {
        return INSTANCE;
    }

    public boolean f() {
        return false;
    }

    public void a(VerifyListener listener) {
        listener.onResult(6002, "cancelled", null);
    }
}
