package com.aldemex.activity.http.params;

/** The app version check; the installed version goes along. */
public class CheckVersionParams extends BaseRequestParams {
    private String version;

    public void setVesion(String version) {
        this.version = version;
    }

    public CheckVersionParams() {
        api = "linksail/api/version/check";
        method = "GET";
    }
}
