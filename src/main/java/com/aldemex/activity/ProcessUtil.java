/*
 * Finds the current process name: it uses a static cache first, then Application.getProcessName on
 * API 28 and above, then a reflective call to ActivityThread.currentProcessName. The name can
 * still be null when every step fails.
 */
package com.aldemex.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class ProcessUtil {
    public static String processName;

    /**
     * The context is not used. A null or empty result is not kept as a cache hit, so later calls
     * look the name up again.
     */
    @Nullable
    public static String getProcessName(@NonNull Context context) {
        //1. use cache
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //2. use sdk
        processName = getProcessNameSdk();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //3. use reflect
        processName = getProcessNameReflect();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        return processName;
    }

    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // The class is loaded without initializing it, and the static method is invoked with a
            // null receiver. Any failure is caught and printed, leaving null.
            ClassLoader classLoader = Application.class.getClassLoader();
            @SuppressLint("PrivateApi")
            Class activityThreadClassName = Class.forName("android.app.ActivityThread", false, classLoader);
            @SuppressLint("SoonBlockedPrivateApi")
            Method declaredMethod = activityThreadClassName.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static String getProcessNameSdk() {
        // Application.getProcessName exists only from API 28 (P); older versions return null so
        // the caller falls back to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }
}
