package com.aldemex.activity.config;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.AppInfoResponse;

/** The app's settings that the server's app info gives. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Whether complaints also go to the staff's ticket system (the app info's "task_system"). */
    public boolean isTaskSystemEnabled() {
        AppInfoResponse info = SharedPreferenceDao.getInstance(MyApp.getInstance()).getAppInfo();
        return info != null && info.getResult() != null && Boolean.TRUE.equals(info.getResult().get("task_system"));
    }
}
