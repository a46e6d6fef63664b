package com.aldemex.activity.http.params;

/** The staff of the user's project (GetServiceTeamResponse). */
public class RequestParams2 extends BaseRequestParams {

    public RequestParams2() {
        api = "api/fenvotra/users/me/project/staffs";
        method = "GET";
    }
}
