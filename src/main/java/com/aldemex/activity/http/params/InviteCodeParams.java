package com.aldemex.activity.http.params;

/** The invitation a scanned code names (the newer service's path for it: GET api/fenvotra/invite). */
public class InviteCodeParams extends BaseRequestParams {
    private String invite_code;

    public InviteCodeParams() {
        api = "api/fenvotra/invite";
        method = "GET";
    }

    public void setCode(String code) {
        this.invite_code = code;
    }
}
