package com.aldemex.activity.model.host;

/**
 * App API gateway (linksail, jtouch, jerusalem, caduceus ... services under one host).
 */
public class ApiHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://api.example/";
    }

    @Override
    public String getSitHost() {
        return "https://api-test.example/";
    }
}
