package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the Beizi second-tab ad slot id.
 */
public class BeiziTab2AdId extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_BEIZI_TAB2_AD_ID";
    }

    @Override
    public String getSitHost() {
        return "YOUR_BEIZI_TAB2_AD_ID_SIT";
    }
}
