/*
 * Holds app-wide constants (two fixed chat flags and the Umeng app key) and builds the JSON header
 * object that sends the flags together with the app's version code.
 */
package com.aldemex.activity.common.constant;

import com.google.gson.JsonObject;
import com.aldemex.activity.utils.CommonUtil;

public class Config {
    private final static Boolean canChat = true;
    private final static Boolean canShareAppChat = true;


    private Config() {
    }

    /**
     * Umeng app key (the key common.data.StatManager initialises Umeng with).
     */
    public static String getAppKey() {
        return "YOUR_UMENG_APP_KEY";
    }

    public static JsonObject buildHeaders() {
        JsonObject headers = new JsonObject();
        headers.addProperty("canChat", canChat);
        headers.addProperty("canShareAppChat", canShareAppChat);
        // The version code is read from CommonUtil on every call, so the headers always carry the
        // running build's value.
        headers.addProperty("X_API_VERSION", CommonUtil.getVersionCode());
        return headers;
    }
}
