// Stand-in for Huawei AGConnect's config reader (com.huawei.agconnect.config; Huawei repository
// only): the app has no agconnect-services.json here, so every value is absent.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public String getString(String path) {
        return null;
    }
}
