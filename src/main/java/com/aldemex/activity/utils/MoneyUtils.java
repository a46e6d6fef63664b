package com.aldemex.activity.utils;

import android.text.TextUtils;

/**
 * Helpers for the amount and order fields of bills and payments.
 */
public class MoneyUtils {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
