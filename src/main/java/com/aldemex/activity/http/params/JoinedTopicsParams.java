package com.aldemex.activity.http.params;

/** The posts the user commented on (not the user's own), a page at a time. */
public class JoinedTopicsParams extends BaseRequestParams {
    private int page;
    private int per_page;

    public JoinedTopicsParams() {
        api = "api/fenvotra/users/me/posts/join";
        method = "GET";
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
