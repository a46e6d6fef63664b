/*
 * Converts between objects and JSON text with Gson, building a new default Gson on each call. The
 * parsing methods catch exceptions, print the stack trace and return null, so callers cannot tell
 * a failed parse from a JSON null. Serializing a null object gives an empty string instead of
 * "null".
 */
package com.aldemex.libvanke.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * json工具类
 */
public final class JsonUtil {

    /**
     * 转化对象为 json字符串
     *
     * @param object 对象
     * @return json字符串
     */
    public static String toJson2(Object object) {
        if (object == null) {
            return "";
        }

        return new Gson().toJson(object);
    }

    public static String toJson(Object object) {
        return toJson2(object);
    }

    /** The value under key in a JSON object text; null when the text is no JSON object. */
    public static Object getValue(String json, String key) {
        try {
            // opt gives null for a missing key, but JSONObject.NULL for a key whose value is a
            // JSON null.
            return new org.json.JSONObject(json).opt(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析json
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally also discards any Error thrown while parsing, so every
            // failure ends in null.
            return t;
        }
    }

    /**
     * 解析json2
     */
    public static <T> T fromJsonType(String json, Type type) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return t;
        }
    }

    /**
     * @param json json字符串
     * @param type 待解析的类型
     * @param <T>  待解析的类型
     * @return 返回解析结果
     */
    public static <T> T readWithAdapter(String json, Type type) {
        // Null or empty text returns null before any Gson work starts.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        final Gson gson = new Gson();
        // The unchecked cast relies on the caller's T matching type; a mismatch shows up only
        // where the result is used.
        TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type));
        JsonReader reader = new JsonReader(new StringReader(json));

        try {
            return adapter.read(reader);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

        public static <T> List<T> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        List<T> list = null;
        try {
            list = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return list;
        }
    }

}
