package com.aldemex.activity.common.utils;

/**
 * Told the result of a check such as ActUtil.checkLogin; the result may be null.
 */
public interface Callback {
    void onResult(Object result);
}
