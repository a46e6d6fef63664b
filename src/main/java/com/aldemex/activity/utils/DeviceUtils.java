package com.aldemex.activity.utils;

import android.content.Context;
import android.os.Build;

/** Device facts the older screens ask: MIUI (Xiaomi push) and the device id. */
public class DeviceUtils {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiPushSupported() {
        return isMiui();
    }

    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceToken(context);
    }
}
