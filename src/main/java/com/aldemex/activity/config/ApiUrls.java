package com.aldemex.activity.config;

/**
 * The older services' addresses: the property service (bills, prepay schemes, staff) and the
 * version check stand on the host of ApiConfig.
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getPropertyBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String getCheckVersionUrl() {
        return ApiConfig.getBaseUrl() + "linksail/api/version/check";
    }
}
