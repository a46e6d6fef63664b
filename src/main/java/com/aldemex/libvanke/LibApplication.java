/*
 * Holds the Application and debug flag in static fields set by init. init also starts MMKV and
 * ToastUtils and registers BaseAppManager for activity lifecycle callbacks, so the activity stack
 * fills from then on. Before init runs, every getter returns null and isDebug returns false.
 */
package com.aldemex.libvanke;

import android.app.Application;
import android.content.Context;

import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.ToastUtils;
import com.tencent.mmkv.MMKV;

/**
 * 基础库的入口：保存应用实例与调试开关，供库内外取用 Context。
 */
public class LibApplication {

    private static Application sApplication;
    private static boolean sDebug;

    public static void init(Application application, boolean debug) {
        sApplication = application;
        sDebug = debug;
        MMKV.initialize(application);
        ToastUtils.init(application);
        application.registerActivityLifecycleCallbacks(BaseAppManager.getInstance());
    }

    public static Application getInstance() {
        return sApplication;
    }

    public static Application getApp() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getAppContext() {
        // Null-safe before init, unlike a direct call on the instance.
        return sApplication == null ? null : sApplication.getApplicationContext();
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
