/*
 * Response envelope with an optional extra element kept as raw Gson JSON; getExtra returns it as a
 * plain Object and getExtraData narrows it to a JsonObject.
 */
package com.aldemex.libvanke.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 接口返回数据的统一封装：code、message、data 以及可选的 extra。code 为 0 表示成功。
 */
public class HttpResult<T> {

    /**
     * Starts at -1 so an envelope whose JSON leaves code unset is not treated as success.
     */
    public int code = -1;
    public String message;
    public T data;
    public JsonElement extra;

    public HttpResult() {
    }

    public boolean isSuccess() {
        // Only 0 counts here: code 200 gives false, unlike ApiResponse.
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * extra 为 JSON 对象时返回它，否则为 null
     */
    public JsonObject getExtraData() {
        // An extra that is a JSON array, primitive or JSON null also gives null.
        return extra != null && extra.isJsonObject() ? extra.getAsJsonObject() : null;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + ", extra=" + extra + '}';
    }
}
