/*
 * Read-only holder of a response code and message, with getters only.
 */
package com.aldemex.rxbluetooth.bean;

/**
 * 新版接口的基本返回；code 为 0 表示成功
 */
public class NewBaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
