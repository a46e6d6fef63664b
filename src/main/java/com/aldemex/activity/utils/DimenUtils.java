package com.aldemex.activity.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the device density.
 */
public class DimenUtils {

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
