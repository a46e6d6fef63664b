package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the Beizi door-access ad slot id.
 */
public class BeiziAccessAdId extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_BEIZI_ACCESS_AD_ID";
    }

    @Override
    public String getSitHost() {
        return "YOUR_BEIZI_ACCESS_AD_ID_SIT";
    }
}
