package com.aldemex.activity.model.oldResponse;

/**
 * Answer to accepting a keeper's house invitation; callers only need that it succeeded.
 */
public class AcceptKeeperInviteRegistResponse extends Response {
    public ResultBean result;

    public static class ResultBean {
    }
}
