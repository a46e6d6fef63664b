package com.aldemex.activity.http.params;

/** An SMS code checked for a number and the service it was sent for. */
public class CaptchaVerifyParams extends BaseRequestParams {
    private String mobile;
    private String service;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
