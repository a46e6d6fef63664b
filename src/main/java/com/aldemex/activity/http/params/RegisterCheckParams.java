package com.aldemex.activity.http.params;

/** Whether a phone number is registered: api/fenvotra/mobiles/{mobile} (fails with code 211 when not). */
public class RegisterCheckParams extends BaseRequestParams {

    public RegisterCheckParams() {
        method = "GET";
    }

    public void setPhoneNum(String phoneNum) {
        api = "api/fenvotra/mobiles/" + phoneNum;
    }
}
