// Stand-in for JVerification one-click login (cn.jiguang.verifysdk; vendor repository only): the SDK's shrunk
// UI config store e: the config the app set (JVerificationInterface.setCustomUIWithConfig) until the page
// releases it; a default one when none is set.
package cn.jiguang.verifysdk.g.a;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

public final class e {
    private static final e INSTANCE = new e();
    private JVerifyUIConfig config;

    public static e a() {
        return INSTANCE;
    }

    public synchronized void a(JVerifyUIConfig config) {
        this.config = config;
    }

    public synchronized JVerifyUIConfig a(int orientation) {
        if (config == null) config = new JVerifyUIConfig.Builder().build();
        return config;
    }

    public synchronized void a(long createTime) {
        if (config != null && config.getCreateTime() == createTime) config = null;
    }
}
