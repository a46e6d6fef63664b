/*
 * Response envelope whose result holds a single visitor invitation, the one-item counterpart of
 * VisitorsResponse.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class VisitorResponse extends Response {

    private VisitorsResponse.Visitor result;

    public VisitorsResponse.Visitor getResult() {
        return result;
    }

    public void setResult(VisitorsResponse.Visitor result) {
        this.result = result;
    }
}
