package com.aldemex.activity.http.params;

/** The older service's latest app package (CheckVersionResponse); the installed version goes along. */
public class CheckVersionParams extends BaseRequestParams {
    private String version;

    public void setVesion(String version) {
        this.version = version;
    }

    public CheckVersionParams() {
        api = "api/fenvotra/app_package/latest";
        method = "GET";
    }
}
