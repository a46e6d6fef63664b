package com.aldemex.activity.http.response;

import com.aldemex.activity.model.oldResponse.VisitorsResponse;

/** A visit code's details, as the visit code screen shows them. */
public class VisitCodeResponse extends BaseResponse {
    private VisitorsResponse.Visitor result;

    public VisitorsResponse.Visitor getResult() {
        return result;
    }
}
