// Stand-in for Huawei HMS Push (com.huawei.hms; Huawei repository only): its log switch.
package com.huawei.hms.support.log;

public final class HMSLog {
    private HMSLog() {
    }

    public static boolean isInfoEnable() {
        return false;
    }
}
