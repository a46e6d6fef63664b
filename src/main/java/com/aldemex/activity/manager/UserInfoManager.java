package com.aldemex.activity.manager;

import java.util.Map;

/** The app info of this run (api/fenvotra/info), held in memory for the older screens. */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private Map<String, Object> appInfo;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(Map<String, Object> appInfo) {
        this.appInfo = appInfo;
    }

    public Map<String, Object> getAppInfo() {
        return appInfo;
    }
}
