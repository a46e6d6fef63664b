package com.aldemex.activity.http.params;

/** An SMS code sent to a phone number for a service (e.g. "reset_fenvotra_password"). */
public class CaptchaCodesParams extends BaseRequestParams {
    private String mobile;
    private String service;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setService(String service) {
        this.service = service;
    }
}
