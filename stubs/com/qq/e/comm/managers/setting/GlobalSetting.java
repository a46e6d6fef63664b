// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e; vendor AAR only): global switches.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
