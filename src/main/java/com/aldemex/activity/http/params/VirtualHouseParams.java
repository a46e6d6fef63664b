package com.aldemex.activity.http.params;

/** A project followed without a house (its virtual house made the main one). */
public class VirtualHouseParams extends BaseRequestParams {
    private String project_code;

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }
}
