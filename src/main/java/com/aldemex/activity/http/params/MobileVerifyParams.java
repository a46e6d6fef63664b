package com.aldemex.activity.http.params;

/** A house's owner phone number, completed by the user, checked against the one on record. */
public class MobileVerifyParams extends BaseRequestParams {
    private String house_code;
    private String mobile;

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
