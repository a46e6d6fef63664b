package com.aldemex.activity.http.params;

/**
 * A request whose path the caller names in onInitApi (an anonymous subclass sets {@code api}),
 * with the list paging the message and pay-mode screens set.
 */
public abstract class ApiRequest extends BaseRequestParams {
    private Integer page;
    private Integer per_page;

    public ApiRequest() {
        onInitApi();
    }

    public abstract void onInitApi();

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
