/*
 * Collects push ids and the app version through one setter each; nothing here sets a path or
 * method.
 */
package com.aldemex.activity.http.params;

/** The device's push ids and app version, reported once after login (api/fenvotra/report). */
public class ReportInfoParams extends BaseRequestParams {
    private String registration_id;
    private String app_version;
    private String device_token;
    /**
     * Primitive, so it is false unless setMiui(true) is called, while the string fields stay null
     * when unset.
     */
    private boolean miui;
    private String mi_push_id;

    public void setRegistrationId(String registrationId) {
        registration_id = registrationId;
    }

    public void setAppVersion(String appVersion) {
        app_version = appVersion;
    }

    public void setDeviceToken(String deviceToken) {
        device_token = deviceToken;
    }

    public void setMiui(boolean miui) {
        this.miui = miui;
    }

    public void setMiPushId(String miPushId) {
        mi_push_id = miPushId;
    }

}
