package com.aldemex.activity.http.params;

/** A page of the user's tasks (tickets), newest first. */
public class ServiceTaskRequest extends BaseRequestParams {
    private int page;

    public ServiceTaskRequest() {
        api = "api/fenvotra/tasks";
        method = "GET";
    }

    public void setPage(int page) {
        this.page = page;
    }
}
