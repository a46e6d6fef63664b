package com.aldemex.activity.http.response;

import java.util.Map;

/** The app's settings from api/fenvotra/info, kept as they come (name, service phone, white list). */
public class AppInfoResponse extends BaseResponse {
    private Map<String, Object> result;

    public Map<String, Object> getResult() {
        return result;
    }
}
