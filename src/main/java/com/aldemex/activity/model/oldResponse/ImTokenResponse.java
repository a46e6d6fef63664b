package com.aldemex.activity.model.oldResponse;

/**
 * IM token answer; no caller reads its fields yet.
 */
public class ImTokenResponse extends Response {
    public Result result;

    public static class Result {
    }
}
