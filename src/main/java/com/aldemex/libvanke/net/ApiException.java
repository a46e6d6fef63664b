/*
 * Unchecked error for a failed server reply, carrying a numeric code, a type, the message and the
 * raw data text.
 */
package com.aldemex.libvanke.net;

/**
 * 服务器异常
 */
public class ApiException extends RuntimeException {

    public int type;
    public int code;
    public String message;
    public String data;

    /**
     * Uses type 0.
     */
    public ApiException(int code, String message, String data) {
        this(0, code, message, data);
    }

    public ApiException(int type, int code, String message, String data) {
        super(message);
        this.type = type;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Returns the stored message field, which is the same value handed to the superclass.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
