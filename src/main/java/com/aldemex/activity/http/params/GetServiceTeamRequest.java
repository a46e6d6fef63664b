package com.aldemex.activity.http.params;

/** The staff of the main house's project. */
public class GetServiceTeamRequest extends BaseRequestParams {
    public GetServiceTeamRequest() {
        api = "api/fenvotra/users/me/project/staffs";
        method = "GET";
    }
}
