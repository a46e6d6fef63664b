/*
 * The release URL matches WebHost's, but SIT points at a separate test host.
 */
package com.aldemex.activity.model.host;

public class FgWebHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://web-portal.example/";
    }

    @Override
    public String getSitHost() {
        return "https://web-alt-test.example/";
    }
}
