/*
 * Sends app-wide toast messages to the shared ToastUtils instance; the context argument is not
 * used.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;

import com.aldemex.libvanke.util.ToastUtils;

/**
 * 全局Toast
 */

public class CommonToast {
    public static void show(Context context, String message) {
        ToastUtils.getInstance().showText(message);
    }
}
