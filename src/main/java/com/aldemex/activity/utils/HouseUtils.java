package com.aldemex.activity.utils;

import android.text.TextUtils;

/** Text checks of the older house and service screens. */
public class HouseUtils {

    /** Null, empty or only spaces. */
    public static boolean isEmpty(String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }
}
