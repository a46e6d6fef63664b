package com.aldemex.activity.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Turns one reply of the older version's HTTP layer into a call of its listener: the body is read
 * into the response class given (a reply in the backend's {code, message, data} envelope is
 * unwrapped: the data's fields stand at the top and under "result"), a failure reaches
 * onHttpFail with an ErrorResponse body ({code, error}).
 */
public class HttpCore<T> {

    /** Status of a reply whose body can't be read into the response class. */
    public static final int STATUS_FORMAT_ERROR = 1000;

    public interface ResponseListener {
        void onHttpFail(int status, int what, String resStr);

        void onHttpSuc(int status, int what, Object response);
    }

    private static final Gson GSON = new Gson();
    private final Class<T> type;
    private final ResponseListener listener;
    private boolean enabled = true;

    public HttpCore(Class<T> type, ResponseListener listener) {
        this.type = type;
        this.listener = listener;
    }

    /** While disabled, the requests sent report no failure to their listeners (background reports). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onHttpSuc(int status, int what, Object response) {
        if (listener != null) {
            listener.onHttpSuc(status, what, response);
        }
    }

    public void onHttpFail(int status, int what, String resStr) {
        if (listener != null) {
            listener.onHttpFail(status, what, resStr);
        }
    }

    /** Reads a reply body and calls onHttpSuc or onHttpFail. */
    void deliver(int status, int what, String body) {
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null || !json.isJsonObject()) {
            onHttpFail(status, what, error(status == 200 ? STATUS_FORMAT_ERROR : status, body));
            return;
        }
        JsonObject reply = json.getAsJsonObject();
        if (reply.has("code") && reply.get("code").isJsonPrimitive() && (reply.has("data") || reply.has("message"))) {
            int code = reply.get("code").getAsInt();
            if (code != 0 && code != 200) {
                onHttpFail(status, what, error(code, reply.has("message") && reply.get("message").isJsonPrimitive() ? reply.get("message").getAsString() : ""));
                return;
            }
            JsonElement data = reply.has("data") ? reply.get("data") : reply.get("result");
            reply = new JsonObject();
            if (data != null && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
            reply.add("result", data);
        }
        if (status >= 400) {
            onHttpFail(status, what, error(status, body));
            return;
        }
        Object response;
        try {
            response = type == null || type == String.class ? body : GSON.fromJson(reply, type);
        } catch (RuntimeException e) {
            onHttpFail(STATUS_FORMAT_ERROR, what, error(STATUS_FORMAT_ERROR, "数据格式错误"));
            return;
        }
        onHttpSuc(status, what, response);
    }

    static String error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("error", message);
        return e.toString();
    }
}
