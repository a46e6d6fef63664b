/*
 * Money and number helpers built on BigDecimal: yuan text becomes whole cents, cents become yuan
 * text with two decimals, and amounts are rounded or formatted. The string-taking money helpers go
 * through parseDecimalSafe, so null or malformed text counts as zero instead of throwing.
 * formatCount turns large counts into short labels with a magnitude suffix.
 */
package com.aldemex.activity.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * 用于金额计算的工具类
 */

public class DigitalUtil {
    /**
     * Shared pattern for formatAmount: always two decimals, no grouping, and DecimalFormat's
     * default half-even rounding. So 1.005 formats as "1.00", while roundToTwoDecimals gives
     * "1.01".
     */
    public static DecimalFormat twoPlacesFormat = new DecimalFormat(("0.00"));
    public static BigDecimal hundred = new BigDecimal(100);

    public static boolean isPositive(String amount) {
        return parseDecimalSafe(amount).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 将字符串转为分
     */
    public static long parseToCents(String yuan) {
        // Multiplies by 100 and rounds half up to whole cents; for example "12.345" becomes 1234.5
        // and then 1235.
        return parseDecimalSafe(yuan).multiply(hundred).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * Divides by 100 to exactly two decimals, so 1234 gives "12.34", 5 gives "0.05" and -5 gives
     * "-0.05".
     */
    public static String intCentsToYuan(int cents) {
        return new BigDecimal(cents).divide(hundred, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String longCentsToYuan(long cents) {
        return new BigDecimal(cents).divide(hundred, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String stringCentsToYuan(String cents) {
        return parseDecimalSafe(cents).divide(hundred, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String bigDecimalCentsToYuan(BigDecimal cents) {
        return cents.divide(hundred, 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal centsToYuanDecimal(int cents) {
        return new BigDecimal(cents).divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 转为保留两位小数的格式化字符串
     */
    public static String formatStringAmount(String yuan) {
        return formatAmount(parseDecimalSafe(yuan));
    }

    /**
     * 格式化金额
     */
    public static String formatAmount(BigDecimal amount) {
        return twoPlacesFormat.format(amount);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static String roundToTwoDecimals(String amount) {
        return parseDecimalSafe(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 转换Float
     */
    public static float parseFloatSafe(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * 转换Integer
     */
    public static int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatNullableInteger(Integer val) {
        return val != null ? String.valueOf(val) : "-";
    }

    /**
     * 转换Long
     */
    public static long parseLongSafe(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 转换BigDecimal
     */
    public static BigDecimal parseDecimalSafe(String str) {
        try {
            return new BigDecimal(str);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * True when the text is a plain decimal number, e.g. "12" or "0.5"; null or "1a" is false.
     */
    public static boolean isNumber(String str) {
        try {
            new BigDecimal(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Thresholds are kept ordered by value so floorEntry can find the largest power of 1000 not
     * above a count.
     */
    public static final NavigableMap<Long, String> magnitudeSuffixes = new TreeMap<>();
    static {
        magnitudeSuffixes.put(1000L, "k");
        magnitudeSuffixes.put(1000000L, "M");
        magnitudeSuffixes.put(1000000000L, "G");
        magnitudeSuffixes.put(1000000000000L, "T");
        magnitudeSuffixes.put(1000000000000000L, "P");
        magnitudeSuffixes.put(1000000000000000000L, "E");
    }

    /**
     * A count for a label: below 1000 as it is, else one decimal and its suffix (2500 -> "2.5k").
     */
    public static String formatCount(String count) {
        long value = parseLongSafe(count);
        // Values below 1000 are returned as plain digits, including negatives and unparsable text
        // read as 0.
        if (value < 1000) {
            return String.valueOf(value);
        }
        // The count is truncated, not rounded, to tenths of the chosen unit. 2500 uses 1000 and
        // gives 25 tenths, "2.5k"; 3000 gives 30 tenths, shown as "3k"; 1999999 uses 1000000 and
        // gives 19 tenths, "1.9M".
        Map.Entry<Long, String> e = magnitudeSuffixes.floorEntry(value);
        long tenths = value / (e.getKey() / 10);
        return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : String.valueOf(tenths / 10.0)) + e.getValue();
    }

}
