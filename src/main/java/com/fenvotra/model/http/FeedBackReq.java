/*
 * Builds a feedback request: the constructor sets a new header with function id feedback and wraps
 * the user id and content in a FeedBackParameter.
 */
package com.fenvotra.model.http;

public class FeedBackReq extends BaseReqModel {
    private FeedBackParameter parameter;

    public FeedBackReq(String userId, String content) {
        head = new HeadReq();
        head.setFunctionid("feedback");
        parameter = new FeedBackParameter(userId,content);
    }

    public FeedBackParameter getParameter() {
        return parameter;
    }

    public void setParameter(FeedBackParameter parameter) {
        this.parameter = parameter;
    }


}
