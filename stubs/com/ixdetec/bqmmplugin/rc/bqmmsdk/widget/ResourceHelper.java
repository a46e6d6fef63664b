package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the BQMM emoji SDK's theme lookup (vendor SDK, not served): the SDK reads colours an app may
 * override by name; this app overrides none, so the SDK's own colour is the one given. The SDK's art is absent:
 * its drawables are plain placeholders (grey while loading, light red for a failed emoji).
 */
public class ResourceHelper {

    public static int getColor(String name, int defaultColor) {
        return defaultColor;
    }

    public static Drawable getDrawable(String name, Drawable defaultDrawable) {
        if (defaultDrawable != null) {
            return defaultDrawable;
        }
        return new ColorDrawable(name.contains("fail") ? 0xFFF4B6B6 : 0xFFDDDDDD);
    }
}
