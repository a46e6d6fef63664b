package com.aldemex.activity.http.params;

/** A house the user leaves (its code in the path), or a followed project dropped. */
public class DeleteHouseParams extends BaseRequestParams {
    private String house_code;
    private String project_code;

    public void setHouseCode(String houseCode) {
        this.house_code = houseCode;
    }

    public void setProjectCode(String projectCode) {
        this.project_code = projectCode;
    }
}
