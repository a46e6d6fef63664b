package com.aldemex.activity.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chained builder of a request body: a JSON object of put values, and beside it a JSON array of
 * the items added with addArrayItem. A null value leaves its key out.
 */
public class JSONCreateHelper {

    private final JSONObject jsonObject = new JSONObject();
    private final JSONArray jsonArray = new JSONArray();

    public static JSONCreateHelper create() {
        return new JSONCreateHelper();
    }

    public static JSONCreateHelper newInstance() {
        return new JSONCreateHelper();
    }

    public JSONCreateHelper put(String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            // Only a non-finite number is refused; the key is left out.
            e.printStackTrace();
        }
        return this;
    }

    public JSONCreateHelper putInt(String key, int value) {
        return put(key, value);
    }

    public JSONCreateHelper putString(String key, String value) {
        return put(key, value);
    }

    public JSONCreateHelper putObject(String key, Object value) {
        return put(key, value);
    }

    public JSONCreateHelper addArrayItem(Object item) {
        jsonArray.put(item);
        return this;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public JSONArray buildArray() {
        return jsonArray;
    }

    /**
     * The object as JSON text.
     */
    public String build() {
        return jsonObject.toString();
    }

    public String toJson() {
        return build();
    }

    public String toJsonObjectString() {
        return build();
    }

    public String toJsonString() {
        return build();
    }

    @Override
    public String toString() {
        return build();
    }
}
