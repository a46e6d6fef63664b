package com.aldemex.activity.model.host;

/**
 * H5 pages shared by the app (app_support, ...).
 */
public class CommonH5Host extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://h5.example/";
    }

    @Override
    public String getSitHost() {
        return "https://h5-test.example/";
    }
}
