package com.aldemex.activity.model.jsbridge;

import com.google.gson.Gson;

/**
 * Reply sent back to the web page through the bridge: a code (0 success, -1 failure) and the
 * data, given to the page as the JSON text of both.
 */
public class WebViewResult<T> {

    private int code;
    private T data;

    public WebViewResult() {
    }

    public WebViewResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getResult() {
        return new Gson().toJson(this);
    }
}
