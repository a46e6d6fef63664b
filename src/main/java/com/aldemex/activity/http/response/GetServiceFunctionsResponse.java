package com.aldemex.activity.http.response;

/** The service modules of the main house's project, kept for the service tabs. */
public class GetServiceFunctionsResponse extends BaseResponse {
    private Object result;

    public Object getResult() {
        return result;
    }
}
