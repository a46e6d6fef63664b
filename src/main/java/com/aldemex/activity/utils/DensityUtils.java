package com.aldemex.activity.utils;

import android.content.Context;

import com.aldemex.libvanke.util.DisplayUtil;

/** dp to pixels on the device's screen (the older screens' name for DisplayUtil's). */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
