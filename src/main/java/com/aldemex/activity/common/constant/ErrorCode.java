/*
 * Classifies failures and response codes: which thrown errors may be dropped silently, and which
 * codes count as success.
 */
package com.aldemex.activity.common.constant;

import com.aldemex.libvanke.net.ApiException;

public class ErrorCode {

    // 通过返回false笔记那些需要提示用户报错的错误
    public static boolean isIgnorableError(Throwable throwable) {
        // Only an ApiException has a code to check, so any other throwable, and null, is never
        // ignorable.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.getCode() == 404 || exception.getCode() == 400) {
                return true;
            }
        }
        return false;
    }

    public static boolean ok(int code) {
        // Both 0 and 200 mean success, so ok(404) is false.
        return code == 0 || code == 200;
    }
}
