package com.aldemex.activity.http.params;

/** The owner's answer to a member's application: the member's id, 1 agreed / 2 refused, the house. */
public class ApplyMemberParams extends BaseRequestParams {
    private Integer id;
    private Integer status;
    private String house_code;

    public void setParam(int userId, int status, String houseCode) {
        this.id = userId;
        this.status = status;
        this.house_code = houseCode;
    }
}
