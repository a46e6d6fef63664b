package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the Beizi first-tab ad slot id.
 */
public class BeiziTab1AdId extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_BEIZI_TAB1_AD_ID";
    }

    @Override
    public String getSitHost() {
        return "YOUR_BEIZI_TAB1_AD_ID_SIT";
    }
}
