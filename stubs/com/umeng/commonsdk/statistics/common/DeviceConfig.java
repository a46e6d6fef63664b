// Stand-in for Umeng's DeviceConfig (com.umeng.commonsdk.statistics.common; Umeng repository only):
// the device id is this device's ANDROID_ID.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceIdForGeneral(Context context) {
        return getDeviceId(context);
    }
}
