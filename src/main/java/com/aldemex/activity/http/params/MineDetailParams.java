package com.aldemex.activity.http.params;

/** The signed-in user's details (GetMineMeDetailResponse). */
public class MineDetailParams extends BaseRequestParams {

    public MineDetailParams() {
        api = "api/fenvotra/users/me";
        method = "GET";
    }
}
