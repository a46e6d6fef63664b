package com.aldemex.activity.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON request body: put sets a field of the object, add appends to the builder's array,
 * which a caller then puts under a name (getArray); build gives the object's text.
 */
public class JsonBuilder {
    private final JSONObject object = new JSONObject();
    private final JSONArray array = new JSONArray();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder put(String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsonBuilder add(Object value) {
        array.put(value);
        return this;
    }

    public JSONArray getArray() {
        return array;
    }

    public String build() {
        return object.toString();
    }
}
