package com.aldemex.activity.http.params;

/** The new phone number, with the SMS code sent to it. */
public class ChangeMobileParams extends BaseRequestParams {
    private String mobile;
    private String verify_code;

    public void putMobile(String mobile) {
        this.mobile = mobile;
    }

    public void putVerifyCode(String verifyCode) {
        this.verify_code = verifyCode;
    }
}
