package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the OAuth client key, so the values are keys, not URLs.
 */
public class AppClientKey extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_APP_CLIENT_KEY";
    }

    @Override
    public String getSitHost() {
        return "YOUR_APP_CLIENT_KEY_SIT";
    }
}
