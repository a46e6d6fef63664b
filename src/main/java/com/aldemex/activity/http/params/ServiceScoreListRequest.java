package com.aldemex.activity.http.params;

/** The user's monthly service scores, newest first, before the deadline month (yyyy-MM) when given. */
public class ServiceScoreListRequest extends BaseRequestParams {
    private String deadline;
    private Integer per_page;

    public ServiceScoreListRequest() {
        api = "api/fenvotra/users/me/service/score";
        method = "GET";
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setPerPage(int perPage) {
        this.per_page = perPage;
    }
}
