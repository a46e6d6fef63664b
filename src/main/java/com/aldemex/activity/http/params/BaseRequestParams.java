package com.aldemex.activity.http.params;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the older version's request parameters: the request id the reply is reported under,
 * the headers, and where it goes (api path and method, for requests sent without a path). The
 * subclasses' own fields are the request's parameters, under their field names: a JSON body for
 * POST / PUT, the query for GET / DELETE.
 */
public class BaseRequestParams {
    private static final Gson GSON = new Gson();

    private transient int requestId;
    private transient Map<String, String> headers;
    protected transient String api;
    protected transient String method;

    public static String setPathParamValue(String path, String key, String value) {
        return path.replace(key, value);
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getApi() {
        return api;
    }

    public String getMethod() {
        return method;
    }

    /** The parameters as JSON (an anonymous subclass counts as the class it extends). */
    public JsonObject toJson() {
        Class<?> type = getClass();
        while (type.isAnonymousClass() || type.isLocalClass()) {
            type = type.getSuperclass();
        }
        JsonElement json = GSON.toJsonTree(this, type);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The parameters as a query string ("a=1&b=2", empty when none). */
    public String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : toJson().entrySet()) {
            if (e.getValue().isJsonNull()) {
                continue;
            }
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            query.append(query.length() == 0 ? "" : "&").append(Uri.encode(e.getKey()))
                    .append('=').append(Uri.encode(value));
        }
        return query.toString();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
