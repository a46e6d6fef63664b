package com.aldemex.activity.utils;

import com.aldemex.libvanke.util.StrUtil;

/** The check of a Chinese ID card number (StrUtil's rule). */
public class IdCardUtils {

    public static boolean isValidIdCard(String number) {
        return number != null && StrUtil.isIdCard(number.trim());
    }
}
