/*
 * Read-only code, message and data envelope with no success check; code defaults to 0.
 */
package com.aldemex.libvanke.net;

/**
 * 接口返回：code、message、data
 */
public class ApiResponse2<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
