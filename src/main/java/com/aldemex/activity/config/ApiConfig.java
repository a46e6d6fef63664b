package com.aldemex.activity.config;

import com.aldemex.activity.common.constant.HttpApiConfig;

/**
 * Where the older version's HTTP layer sends its requests: the app's backend host
 * (HttpApiConfig.getFdHost()) unless a test build's host dialog picked another.
 */
public final class ApiConfig {
    private static String baseUrl;
    private static int hostType;

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : HttpApiConfig.getFdHost();
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** The card issuer's page on a test build's host (bind, top up, change password of a one-card). */
    public static String getPayPageUrl() {
        return getBaseUrl() + "cardwap/appshow.do";
    }

    public static int getHostType() {
        return hostType;
    }

    public static void setHostType(int type) {
        hostType = type;
    }
}
