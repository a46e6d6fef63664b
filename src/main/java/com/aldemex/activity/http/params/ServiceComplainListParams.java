package com.aldemex.activity.http.params;

/** A page of the user's complaints to the project. */
public class ServiceComplainListParams extends BaseRequestParams {
    private int page;
    private int per_page;

    public ServiceComplainListParams() {
        api = "api/fenvotra/users/me/project/complaints";
        method = "GET";
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
