package com.aldemex.activity.http.params;

/** A new password for a phone number, with the SMS code sent to it. */
public class ResetPasswordParams extends BaseRequestParams {
    private String mobile;
    private String new_password;
    private String verify_code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.new_password = newPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verify_code = verifyCode;
    }
}
