package com.aldemex.activity.utils;

import android.content.Context;
import android.content.Intent;

/** Opens the older version's pages by name ("main": the older home, act.home.MainActivity); the system the push goes through. */
public class AppUtils {

    public static void gotoPage(Context context, String page) {
        if ("main".equals(page)) {
            Intent intent = new Intent().setClassName(context, "com.aldemex.activity.act.home.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /** Tells the app's screens (a broadcast in the package) that the account's data changed. */
    public static void notifyRefresh(Context context, String packageName, int code) {
        context.sendBroadcast(new Intent(packageName + ".REFRESH").setPackage(packageName).putExtra("code", code));
    }

    /** Tells the named page (a broadcast in the app) to reload. */
    public static void notifyTarget(Context context, String page) {
        notifyRefresh(context, context.getPackageName(), 0);
    }

    /** 2 on MIUI (pushed through Xiaomi's service), else 1. */
    public static int getOsType() {
        return DeviceUtils.isMiui() ? 2 : 1;
    }
}
