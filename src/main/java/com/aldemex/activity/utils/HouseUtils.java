package com.aldemex.activity.utils;

import android.text.TextUtils;

/** Text checks of the older house and service screens. */
public class HouseUtils {

    /** The project a house's project code names (the code; the number is the project's id, -1 when not known). */
    public static String fromProjectCode(String projectCode, int id) {
        return projectCode;
    }

    /** Null, empty or only spaces. */
    public static boolean isEmpty(String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }
}
