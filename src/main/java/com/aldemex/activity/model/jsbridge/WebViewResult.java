package com.aldemex.activity.model.jsbridge;

import com.google.gson.Gson;

/**
 * Reply sent back to the web page through the bridge: a code (0 success, -1 failure), the data
 * and a failure message, given to the page as the JSON text of them.
 */
public class WebViewResult<T> {

    private int code;
    private T data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return new Gson().toJson(this);
    }
}
