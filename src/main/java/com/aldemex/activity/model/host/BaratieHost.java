package com.aldemex.activity.model.host;

/**
 * H5 host of the life-service pages (aurora: renting, decoration ...).
 */
public class BaratieHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://life.example/";
    }

    @Override
    public String getSitHost() {
        return "https://life-test.example/";
    }
}
