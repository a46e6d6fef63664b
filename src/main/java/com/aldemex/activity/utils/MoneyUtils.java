package com.aldemex.activity.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

    /** An amount text as a number; an empty or unreadable text counts as zero. */
    public static BigDecimal toBigDecimal(String value) {
        try {
            return isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount in yuan as whole fen (12.5 -> 1250). */
    public static int toCents(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** An amount text in yuan as whole fen; empty or unreadable is 0. */
    public static int parseCents(String value) {
        return toCents(toBigDecimal(value));
    }

    /** The amount with two decimals ("12.50"). */
    public static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
