package com.aldemex.activity.http.params;

/** A page of a project's buildings (api/fenvotra/projects/{code}/buildings). */
public class ProjectBuildingsParams extends BaseRequestParams {
    /**
     * Paging values are kept as strings, unlike the int paging of other requests here, and stay
     * null until set.
     */
    private String per_page;
    private String page;

    public ProjectBuildingsParams() {
        method = "GET";
    }

    public void setProjectCode(String projectCode) {
        // Project code "P1" gives "api/fenvotra/projects/P1/buildings".
        api = "api/fenvotra/projects/" + projectCode + "/buildings";
    }

    public void setPerPage(String perPage) {
        this.per_page = perPage;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
