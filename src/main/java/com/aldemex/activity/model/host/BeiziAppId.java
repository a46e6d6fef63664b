package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the Beizi ad app id.
 */
public class BeiziAppId extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_BEIZI_APP_ID";
    }

    @Override
    public String getSitHost() {
        return "YOUR_BEIZI_APP_ID_SIT";
    }
}
