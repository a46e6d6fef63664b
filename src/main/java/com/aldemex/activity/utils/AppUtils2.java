package com.aldemex.activity.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's version and manifest meta-data, as the older screens read them. */
public class AppUtils2 {

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The version as the report endpoint takes it: name and code. */
    public static String getAppVersion(Context context) {
        return getVersionName(context) + "(" + getVersionCode(context) + ")";
    }

    public static String getMetaData(Context context, String key) {
        String value = com.aldemex.activity.common.utils.AppUtils.getMetaDataString(context, key);
        return value == null ? "" : value;
    }

    public static String getMetaValue(Context context, String key) {
        return getMetaData(context, key);
    }

    /** The page a FragmentPagerAdapter made for the pager at this position (null before it is made). */
    public static androidx.fragment.app.Fragment findFragment(androidx.fragment.app.FragmentManager manager,
            androidx.viewpager.widget.ViewPager pager, int position) {
        return manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
