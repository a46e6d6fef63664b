/*
 * Reads chosen string entries from the app's manifest meta-data and finds the name of the caller's
 * process. Both helpers are static and keep no state.
 */
package com.sylanor.mipusher;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Utils {
    public static HashMap<String, String> readMetaDataValues(Application application, ArrayList<String> keysArrayList) {
        HashMap<String, String> values = new HashMap<>();
        try {
            // GET_META_DATA is required, or metaData comes back null and the map stays empty.
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Set<String> usedKeySets = appInfo.metaData.keySet();
                if (usedKeySets != null && !usedKeySets.isEmpty()) {
                    // Every manifest key is compared with every requested key, so a key listed
                    // twice is just stored twice with the same value.
                    for (String currentKey : usedKeySets) {
                        for (String trueKey : keysArrayList) {
                            if (!TextUtils.isEmpty(currentKey) && currentKey.equals(trueKey)) {
                                // Bundle.getString yields null for non-string values such as
                                // numbers, and the empty check below skips them.
                                String value = appInfo.metaData.getString(currentKey);
                                if (!TextUtils.isEmpty(value)) {
                                    // Only the first space is removed, e.g. " 123" becomes "123"
                                    // and "a b c" becomes "ab c".
                                    values.put(currentKey, value.replaceFirst("\\ ", ""));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are swallowed, and whatever was collected so far is returned.
            e.printStackTrace();
        }
        return values;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            List<ActivityManager.RunningAppProcessInfo> allRunningAppProcesses = activityManager.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = allRunningAppProcesses.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // The process whose pid matches this process's own pid gives the name.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the service or process list is unavailable or no pid matches.
        return null;
    }
}
