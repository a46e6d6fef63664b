/*
 * Shaped like NewBaseBean, but the code is a string, so compare it with equals.
 */
package com.aldemex.rxbluetooth.bean;

/**
 * 远程开门结果；code 为 "0" 表示成功
 */
public class RemoteOpenBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
