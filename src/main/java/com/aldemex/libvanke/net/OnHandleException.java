/*
 * Single-method callback that receives each request error as a Throwable.
 */
package com.aldemex.libvanke.net;

/**
 * 请求异常的处理者
 */
public interface OnHandleException {

    void handleException(Throwable e);
}
