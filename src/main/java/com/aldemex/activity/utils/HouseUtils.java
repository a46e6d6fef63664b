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

    /** A number given as text or number ("4", "4.0", 4) as an int; 0 when it is none. */
    public static int toInt(Object value) {
        try {
            return value == null ? 0 : (int) Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
