package com.ixdetec.bqmmplugin.rc.baseframe.util;

import android.content.res.Resources;

/** Stand-in for the BQMM emoji SDK's size helper (vendor SDK, not served): dp to pixels on this screen. */
public class DensityUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
