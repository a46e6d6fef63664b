// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// China Unicom (CU) auth helper i: as e.h, no verification call is pending and a login answers "cancelled".
package cn.jiguang.verifysdk.e;

import android.content.Context;

import cn.jiguang.verifysdk.api.VerifyListener;

public final class i {
    private static final i INSTANCE = new i();

    public static i a(Context context) {
        return INSTANCE;
    }

    public boolean f() {
        return false;
    }

    public void a(String appId, String appSecret, VerifyListener listener) {
        listener.onResult(6002, "cancelled", null);
    }
}
