package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the Beizi splash ad slot id.
 */
public class BeiziSplashAdId extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_BEIZI_SPLASH_AD_ID";
    }

    @Override
    public String getSitHost() {
        return "YOUR_BEIZI_SPLASH_AD_ID_SIT";
    }
}
