/*
 * Wraps one Gson instance so that blank input or malformed JSON yields null instead of throwing.
 */
package com.aldemex.rxbluetooth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonImpl {
    private Gson gson;
    private final String TAG = "GsonImpl";

    public GsonImpl() {
        gson = new Gson();
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T t = null;
        // Only JsonSyntaxException is caught. Other runtime exceptions still reach the caller.
        try {
            t = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
        }
        return t;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The element type is a wildcard, so items come back as Gson's default object mappings, not as
     * a chosen class.
     */
    public List<?> fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<?> t = null;
        Type type = new TypeToken<List<?>>() {
        }.getType();
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
        }
        return t;
    }

}
