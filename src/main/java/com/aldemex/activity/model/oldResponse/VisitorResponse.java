/*
 * Response carrying one visitor record, typed as the inner Visitor class of VisitorsResponse,
 * through plain get and set accessors.
 */
package com.aldemex.activity.model.oldResponse;

public class VisitorResponse extends Response {


    private VisitorsResponse.Visitor result;

    public VisitorsResponse.Visitor getResult() {
        return result;
    }

    public void setResult(VisitorsResponse.Visitor result) {
        this.result = result;
    }

}
