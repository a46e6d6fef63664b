package com.aldemex.activity.model.host;

/**
 * Reuses the host lookup for the OAuth client secret, so the values are secrets, not URLs.
 */
public class AppClientSecret extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "YOUR_APP_CLIENT_SECRET";
    }

    @Override
    public String getSitHost() {
        return "YOUR_APP_CLIENT_SECRET_SIT";
    }
}
