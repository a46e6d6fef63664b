/*
 * Shows a toast through the shared ToastUtils instance; the context argument is not used.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;

import com.aldemex.libvanke.util.ToastUtils;

public class CommonToast {

    @Deprecated
    public static void show(Context context, String text) {
        ToastUtils.getInstance().showText(text);
    }

}
