package com.aldemex.activity.utils;

import android.content.Context;

import com.aldemex.activity.common.utils.AppUtils;

/** The id this device is reported under (the newer AppUtils' device token). */
public class DeviceUtil {

    public static String getDeviceToken(Context context) {
        return AppUtils.getDeviceToken(context);
    }
}
