/*
 * Converts money between yuan and cents using BigDecimal, and parses numbers with zero fallbacks.
 * Methods that take strings go through parseDecimal, which turns any exception, including one from
 * null, into zero. So bad text becomes 0 in normalizeMoney, isPositive, toCents and
 * toYuanFromString instead of throwing.
 */
package com.aldemex.activity.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DigitalUtil {

    /**
     * Always two decimal places and at least one integer digit, e.g. 5 gives "5.00" and 0.5 gives
     * "0.50".
     */
    public static DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private static BigDecimal HUNDRED = new BigDecimal(100);

    private DigitalUtil() {
    }

    public static BigDecimal parseDecimal(String strValue) {
        BigDecimal result;
        try {
            result = new BigDecimal(strValue);
        } catch (Exception ex) {
            result = BigDecimal.ZERO;
        }

        return result;
    }

    public static String formatMoney(BigDecimal money) {
        return moneyFormat.format(money);
    }

    public static String normalizeMoney(String strMoney) {
        BigDecimal bd = parseDecimal(strMoney);

        return formatMoney(bd);
    }

    public static boolean isPositive(String strMoney) {
        BigDecimal bd = parseDecimal(strMoney);

        // The test is strictly greater than zero, so "0", "-1" and unparsable text all return
        // false.
        return bd.compareTo(BigDecimal.ZERO) > 0 ? true : false;
    }

    //支付相关的 元转换成以分为单位的额度
    public static long toCents(String strValue) {
        BigDecimal decimal = parseDecimal(strValue);

        // Rounds half up to whole cents, e.g. "12.345" becomes 1234.5 and then 1235.
        long cent = decimal.multiply(HUNDRED).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();

        return cent;
    }

    public static String toYuanFromString(String value) {
        BigDecimal decimal = parseDecimal(value);
        // Cents back to yuan at scale 2, e.g. "1234" gives "12.34" and "5" gives "0.05".
        return decimal.divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String toYuan(BigDecimal value) {
        return value.divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String intToYuan(int value) {
        BigDecimal decimal = new BigDecimal(value);
        return decimal.divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int parseIntSafe(String value) {
        int result = 0;

        try {
            // The exception is swallowed silently, so bad input returns 0; the float and long
            // variants below also print the stack trace.
            result = Integer.parseInt(value);
        } catch (Exception ex) {
        }

        return result;
    }

    public static float parseFloatSafe(String value) {
        float result = 0f;

        try {
            result = Float.parseFloat(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
    public static long parseLongSafe(String value) {
        long result = 0l;

        try {
            result = Long.parseLong(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
