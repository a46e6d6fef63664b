package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk;

import java.util.Locale;

/** Stand-in for the BQMM emoji SDK's language helper (vendor SDK, not served): the device's language. */
public class LanguageUtils {

    public static String getLanguage() {
        return "en".equals(Locale.getDefault().getLanguage()) ? "English" : "Chinese";
    }
}
