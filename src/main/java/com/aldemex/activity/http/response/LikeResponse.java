package com.aldemex.activity.http.response;

/** Reply to a like: the post's like count now. */
public class LikeResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public int up_count;
    }
}
