package com.aldemex.activity.http.response;

import java.io.Serializable;

/**
 * The body of a failed request: an error code (e.g. 101 / 123 for an expired login) and its
 * message.
 */
public class ErrorResponse implements Serializable {

    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "code=" + code +
                ", error='" + error + '\'' +
                '}';
    }
}
