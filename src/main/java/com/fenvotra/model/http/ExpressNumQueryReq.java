/*
 * Builds the request that asks for express statistics for one user, sending function id
 * staticsExpress with a QueryNumParameter that holds the user id.
 */
package com.fenvotra.model.http;

public class ExpressNumQueryReq extends BaseReqModel {
    private QueryNumParameter parameter;

    public ExpressNumQueryReq(String userId) {
        head = new HeadReq();
        head.setFunctionid("staticsExpress");
        // The parameter is a non-static inner class, so it is created here through the enclosing
        // request.
        parameter = new QueryNumParameter(userId);
    }

    public QueryNumParameter getParameter() {
        return parameter;
    }

    public void setParameter(QueryNumParameter parameter) {
        this.parameter = parameter;
    }

    public class QueryNumParameter {
        String userId;

        public QueryNumParameter(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
