// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's state that
// its operator page (CtLoginActivity) clears as it closes: the login-running flag and the page's UI config.
package cn.jiguang.verifysdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VerifySDK {
    private static final VerifySDK INSTANCE = new VerifySDK();
    public final AtomicBoolean isLoginRunning = new AtomicBoolean(false);

    public static VerifySDK getInstance() {
        return INSTANCE;
    }

    public void releaseUIConfig(long createTime) {
        cn.jiguang.verifysdk.g.a.e.a().a(createTime);
    }
}
