package com.aldemex.activity.http.params;

/** A page of the activities the user joined (the newer service's path for the same list). */
public class ActivityListParams extends BaseRequestParams {
    private int page;
    private int per_page;

    public ActivityListParams() {
        api = "api/fenvotra/users/me/project/activities/join";
        method = "GET";
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
