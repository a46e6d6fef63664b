/*
 * Two fixed base URLs; any env other than 1 or 4 resolves to release.
 */
package com.aldemex.activity.model.host;

public class OnewhoHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://org.example/";
    }

    @Override
    public String getSitHost() {
        return "https://org-test.example/";
    }
}
