package com.aldemex.activity.http.response;

/** The reply of an identity check: nothing when it passed (code 0), else what the service says. */
public class PostUsersMeVerifyResponse extends BaseResponse {
    private Object result;
    private int code;

    public Object getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}
