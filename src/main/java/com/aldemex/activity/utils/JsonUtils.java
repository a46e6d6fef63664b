package com.aldemex.activity.utils;

import com.google.gson.Gson;

/** An object as JSON text. */
public class JsonUtils {

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
