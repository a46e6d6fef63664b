/*
 * Release and SIT base URLs for one service; stage and self fall back through BaseHost.
 */
package com.aldemex.activity.model.host;

public class ExpressHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://parcel.example/";
    }

    @Override
    public String getSitHost() {
        return "https://parcel-test.example/";
    }
}
