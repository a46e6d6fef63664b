package com.aldemex.activity.http.params;

/** The signed-in user's houses (GetMeHouseResponse). */
public class MeHouseRequest extends BaseRequestParams {

    public MeHouseRequest() {
        api = "api/fenvotra/users/me/houses";
        method = "GET";
    }
}
