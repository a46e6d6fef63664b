/*
 * Reads typed values out of JSON text with org.json and never throws to the caller. Each
 * *FromString method parses the text into a JSONObject and hands it to the matching *FromJson
 * method, which looks up one field. The lookup falls back to the caller's default when the object
 * or field name is missing, the value is absent, or it cannot be coerced. Parse and lookup errors
 * are swallowed, and their stack traces print only while the static debug flag is true. The map
 * helpers go one level further: they treat a field's value as JSON text and flatten that object
 * into string pairs.
 */
package com.aldemex.activity.common.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * Shared by every method and false unless set; when true, each swallowed JSONException prints
     * its stack trace, otherwise it is dropped silently.
     */
    public static boolean debug;

    /**
     * Only the static methods are meant to be used; creating an instance throws AssertionError.
     */
    public JSONUtils() {
        throw new AssertionError();
    }

    public static boolean getBooleanFromString(String json, String field, Boolean defaultValue) {
        // Null or empty text skips parsing and returns the default, and malformed JSON reaches the
        // same default through the catch.
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getBooleanFromJson(jsonObj, field, defaultValue);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean getBooleanFromJson(JSONObject jsonObj, String field, Boolean defaultValue) {
        if (jsonObj == null || TextUtils.isEmpty(field)) {
            return defaultValue;
        }
        try {
            // org.json coerces here, so the strings "true" or "false" in any case also count,
            // while a value such as 1 throws and yields the default.
            return jsonObj.getBoolean(field);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static double getDouble(String json, String field, double defaultValue) {
        // The primitive default is boxed and the Double result unboxed, so this returns the same
        // value as getDoubleFromString.
        return getDoubleFromString(json, field, defaultValue);
    }

    public static Double getDoubleFromString(String json, String field, Double defaultValue) {
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getDoubleFromJson(jsonObj, field, defaultValue);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static Double getDoubleFromJson(JSONObject jsonObj, String field, Double defaultValue) {
        if (jsonObj == null || TextUtils.isEmpty(field)) {
            return defaultValue;
        }
        try {
            // Numeric strings are coerced as well, so {"p":"2.5"} with field p gives 2.5.
            return jsonObj.getDouble(field);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static int getInt(String json, String field, int defaultValue) {
        return getIntegerFromString(json, field, defaultValue);
    }

    public static Integer getIntegerFromString(String json, String field, Integer defaultValue) {
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getIntegerFromJson(jsonObj, field, defaultValue);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static Integer getIntegerFromJson(JSONObject jsonObj, String field, Integer defaultValue) {
        if (jsonObj == null || TextUtils.isEmpty(field)) {
            return defaultValue;
        }
        try {
            // org.json truncates non-integers, so a value of 3.9 or the string "3.9" gives 3
            // rather than the default.
            return jsonObj.getInt(field);
        } catch (JSONException e) {
            if (JSONUtils.debug) e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 如果json为null，请使用返回值null；如果json为空字符串，请使用返回值new HashMap<>()
     */
    public static Map<String, String> getMapFromString(String json, String field) {
        // Three outcomes differ here: null text gives null, empty text gives an empty map, and
        // anything else is parsed, with a parse failure again giving null.
        if (json == null) {
            return null;
        }
        if (json.length() == 0) {
            return new HashMap<>();
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getMapFromJson(jsonObj, field);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
        }
        return null;
    }

    public static Map<String, String> getMapFromJson(JSONObject jsonObj, String field) {
        // The field is read as a string and then parsed a second time, so it must hold a JSON
        // object, either nested or as escaped text; for example {"m":{"k":1}} with field m gives
        // {k="1"}. A missing field yields null, because parseMap treats null text as empty.
        return parseMap(getStringFromJson(jsonObj, field, null));
    }

    public static String getStringFromString(String json, String field, String defaultValue) {
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getStringFromJson(jsonObj, field, defaultValue);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getStringFromJson(JSONObject jsonObj, String field, String defaultValue) {
        if (jsonObj == null || TextUtils.isEmpty(field)) {
            return defaultValue;
        }
        try {
            // Non-string values come back in text form, so 12 becomes "12" and a nested object
            // becomes its JSON text.
            return jsonObj.getString(field);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static String[] getStringArrayFromString(String json, String field,
                                                    String[] defaultValue) {
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return getStringArrayFromJson(jsonObj, field, defaultValue);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static String[] getStringArrayFromJson(JSONObject jsonObj, String field,
                                                  String[] defaultValue) {
        if (jsonObj == null || TextUtils.isEmpty(field)) {
            return defaultValue;
        }
        try {
            // A missing field or a non-array value throws here, and the catch returns the default.
            JSONArray jsonArray = jsonObj.getJSONArray(field);
            if (jsonArray != null) {
                String[] strArray = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is coerced to text, so ["a",1] becomes {"a","1"}.
                    strArray[i] = jsonArray.getString(i);
                }
                return strArray;
            } else {
                return defaultValue;
            }
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return defaultValue;
        }
    }

    public static boolean hasKey(String json, String field) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Reports presence only, so a key mapped to JSON null still counts as present.
            return jsonObj.has(field);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
            return false;
        }
    }

    public static Map<String, String> parseMap(String json) {
        // Both empty text and unparseable JSON give null rather than an empty map.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return toMap(jsonObj);
        } catch (JSONException e) {
            if (debug) e.printStackTrace();
        }
        return null;
    }

    public static Map<String, String> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        Iterator<String> keys = json.keys();
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            // Every value is stored as text through getStringFromJson, so {"a":1,"b":{"c":2}}
            // gives a="1" and b="{\"c\":2}". Key order is not kept, because the result is a
            // HashMap.
            params.put(key, getStringFromJson(json, key, ""));
        }
        return params;
    }
}
