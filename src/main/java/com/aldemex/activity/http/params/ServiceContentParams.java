package com.aldemex.activity.http.params;

/** A text the user publishes to a property service (a house to sell or to let). */
public class ServiceContentParams extends BaseRequestParams {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
