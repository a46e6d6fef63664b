package com.aldemex.activity.utils;

import android.content.Context;

/** dp to pixels on the device's screen. */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
