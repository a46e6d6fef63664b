package com.aldemex.activity.http.params;

/** The user asks for a housekeeper for the main house (sent to api/fenvotra/users/me/housekeeper). */
public class HousekeeperRequest extends BaseRequestParams {
    public HousekeeperRequest() {
        method = "POST";
    }
}
