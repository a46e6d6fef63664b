package com.aldemex.activity.http.params;

/** A praise or complaint about one staff member, with the user's remark. */
public class StaffPraiseRequest extends BaseRequestParams {
    private String staff_id;
    private String remark;

    public void setStaffId(String staffId) {
        this.staff_id = staffId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
