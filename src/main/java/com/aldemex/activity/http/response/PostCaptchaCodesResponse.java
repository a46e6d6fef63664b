package com.aldemex.activity.http.response;

/** Reply to an SMS code request: the number and service it was sent for. */
public class PostCaptchaCodesResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String mobile;
        public String service;
    }

    @Override
    public String toString() {
        return "PostCaptchaCodesResponse{mobile=" + (result == null ? null : result.mobile) + "}";
    }
}
