package com.aldemex.activity.http.params;

/** The user's housekeeper in the main house's project. */
public class ButlerParams extends BaseRequestParams {
    public ButlerParams() {
        api = "api/fenvotra/users/me/housekeeper";
        method = "GET";
    }
}
