package com.aldemex.activity.http.params;

/** A visit code's details (the newer service's path: api/fenvotra/visit/codes/{id}/detail). */
public class VisitCodeParams extends BaseRequestParams {

    public VisitCodeParams() {
        method = "GET";
    }

    public void setId(String id) {
        api = "api/fenvotra/visit/codes/" + id + "/detail";
    }
}
