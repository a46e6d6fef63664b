// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): one-click login is not
// available here: verification is reported disabled, pre-login and the number token fail and login
// answers "cancelled" (6002).
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final int CODE_CANCELLED = 6002;
    public static final int CODE_PRELOGIN_FAILED = 7002;

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) listener.onResult(CODE_PRELOGIN_FAILED, "one-click login is not available");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        cn.jiguang.verifysdk.g.a.e.a().a(config);
    }

    public static void setLoginAuthLogo(String logo, String smallLogo, String notificationLogo) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        if (listener != null) listener.onResult(CODE_CANCELLED, "cancelled", null);
    }

    /** Number verification's token for the SIM's number: none here (not available). */
    public static void getToken(Context context, VerifyListener listener) {
        if (listener != null) listener.onResult(CODE_PRELOGIN_FAILED, "one-click login is not available", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
