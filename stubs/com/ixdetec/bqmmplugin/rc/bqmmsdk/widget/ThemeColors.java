package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

/** Stand-in for the BQMM emoji SDK's theme colours (vendor SDK, not served): this app overrides none, so the SDK's own colour is the one given. */
public class ThemeColors {
    public static int getColor(String name, int defaultColor) {
        return ResourceHelper.getColor(name, defaultColor);
    }
}
