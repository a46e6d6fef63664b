package com.aldemex.activity.http.params;

/** The user's own posts, a page at a time. */
public class MyPostsParams extends BaseRequestParams {
    private int page;
    private int per_page;

    public MyPostsParams() {
        api = "api/fenvotra/users/me/posts/mine";
        method = "GET";
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
