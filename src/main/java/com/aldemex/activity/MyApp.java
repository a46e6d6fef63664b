package com.aldemex.activity;

import android.content.ContextWrapper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The older version's name for the application: a Context over the running App with the build
 * questions the older screens ask (debug, test build, test server, version). Made, it sets up the
 * image loader those screens show pictures with, as the older application's start did.
 */
public final class MyApp extends ContextWrapper {
    private static MyApp instance;

    private MyApp(App app) {
        super(app);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
    }

    public static synchronized MyApp getInstance() {
        if (instance == null || instance.getBaseContext() != App.getInstance()) {
            instance = new MyApp(App.getInstance());
        }
        return instance;
    }

    public boolean isDebug() {
        return App.getInstance().isDebug();
    }

    /** A test build (it lets the launch screen pick the server); the release build is not. */
    public boolean isTestBuild() {
        return BuildConfig.ENABLE_SWITCH_ENV;
    }

    /** Whether the requests go to a test server (a test build's host dialog chose one). */
    public boolean isTestServer() {
        return com.aldemex.activity.config.ApiConfig.getHostType() == 1;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SD card went away: the older screens keep nothing there, so there is nothing to drop. */
    public void handleSdCardUnmounted() {
    }
}
