package com.aldemex.activity.utils;

import android.content.Context;
import android.content.Intent;

/** Opens the older version's pages by name ("main": the home, the built MainActivity); the system the push goes through. */
public class AppUtils {

    public static void gotoPage(Context context, String page) {
        if ("main".equals(page)) {
            Intent intent = new Intent().setClassName(context, "com.aldemex.activity.six.activity.MainActivity");
            context.startActivity(intent);
        }
    }

    /** 2 on MIUI (pushed through Xiaomi's service), else 1. */
    public static int getOsType() {
        return DeviceUtils.isMiui() ? 2 : 1;
    }
}
