package com.aldemex.activity.utils;

/** The user's sex as the shop's user sync counts it: 1 male, 2 female, 0 not given. */
public class GenderUtils {

    public static int toSexCode(String sex) {
        return "male".equals(sex) ? 1 : "female".equals(sex) ? 2 : 0;
    }
}
