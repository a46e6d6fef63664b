package com.aldemex.activity.model.host;

/**
 * H5 host of the app's own web pages (pequod, tardis, polar-tang ...).
 */
public class IHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://m.app.example/";
    }

    @Override
    public String getSitHost() {
        return "https://m-test.app.example/";
    }
}
