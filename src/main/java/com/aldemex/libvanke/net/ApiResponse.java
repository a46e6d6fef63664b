/*
 * Holds a response envelope whose payload sits in result; getData and setData are aliases for that
 * same field.
 */
package com.aldemex.libvanke.net;

/**
 * 接口返回：code、message、result。code 为 200 或 0 表示成功。
 */
public class ApiResponse<T> {

    /**
     * Starts at -1, which isSuccess treats as failure, so an envelope whose JSON leaves code unset
     * does not count as a success.
     */
    public int code = -1;
    public String message;
    public T result;

    public boolean isSuccess() {
        // Example: code 200 or 0 gives true, code 1 gives false.
        return code == 200 || code == 0;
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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public T getData() {
        return result;
    }

    public void setData(T data) {
        this.result = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", message='" + message + "', result=" + result + '}';
    }
}
