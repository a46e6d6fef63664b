package com.aldemex.activity.http.params;

/** This month's property service score (1 to 5 stars) with the user's comment. */
public class ServiceScoreParams extends BaseRequestParams {
    private int star;
    private String content;

    public void setStar(int star) {
        this.star = star;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
