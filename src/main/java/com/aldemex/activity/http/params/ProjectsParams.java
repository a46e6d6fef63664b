package com.aldemex.activity.http.params;

/** A page of the projects in a city, by the city's name. */
public class ProjectsParams extends BaseRequestParams {
    private String city_name;
    private String per_page;
    private String page;

    public ProjectsParams() {
        api = "api/fenvotra/projects";
        method = "GET";
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public void setPerPage(String perPage) {
        this.per_page = perPage;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
