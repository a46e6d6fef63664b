package com.aldemex.activity.model.oldResponse;

/**
 * Answer to a feedback on wrong house information; callers only need that it succeeded.
 */
public class PostMineFeedbackResponse extends Response {
    public Result result;

    public static class Result {
    }
}
