package com.aldemex.activity.http.params;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The user's service score of this month. */
public class GetServiceScoreRequest extends BaseRequestParams {
    /**
     * Formatted as year-dash-month once, at construction, under a fixed locale rather than the
     * device's default. It has no setter, so it never changes afterwards.
     */
    private final String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());

    public GetServiceScoreRequest() {
        api = "api/fenvotra/users/me/service/score";
        method = "GET";
    }
}
