/*
 * Maps the msg key by its field name and maps jg_verify_code onto mJVerifyCode, exposed through
 * getJVerifyCode and setJVerifyCode.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class VerifyPhoneResponse {

    private String msg;

    @SerializedName("jg_verify_code")
    private String mJVerifyCode;


    public String getJVerifyCode() {
        return mJVerifyCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setJVerifyCode(String JVerifyCode) {
        mJVerifyCode = JVerifyCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
