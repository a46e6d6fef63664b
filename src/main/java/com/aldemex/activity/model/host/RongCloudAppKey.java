/*
 * Reuses the host selection to pick a per-environment key string rather than a URL.
 */
package com.aldemex.activity.model.host;

public class RongCloudAppKey extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "YOUR_RONGCLOUD_RELEASE_APP_KEY";
    }

    @Override
    public String getSitHost() {
        return "YOUR_RONGCLOUD_SIT_APP_KEY";
    }
}
