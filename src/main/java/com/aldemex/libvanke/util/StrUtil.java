/*
 * Null-tolerant string helpers: null input is handled without throwing, giving false, a default,
 * null or an empty string. Validation uses precompiled patterns, and most validators trim first.
 * Many public methods are aliases that forward to one implementation, so changing the target
 * changes every alias. URL helpers build query strings with UTF-8 URL encoding and read parameters
 * through Android's Uri.
 */
package com.aldemex.libvanke.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、比较、数字解析、手机号/邮箱/证件校验、网址与路由参数
 */
public class StrUtil {

    /** 应用内路由的 scheme */
    private static final String APP_SCHEME = "zze://";

    /**
     * 13800138000 matches. +8613800138000 and 12-digit strings do not, since the whole trimmed
     * string must be a 1 followed by ten digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * The landline branch is 0, then two or three area digits, an optional hyphen and 7 to 8
     * digits, for example 010-12345678 or 075512345678.
     */
    private static final Pattern PHONE = Pattern.compile("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Either 18 characters ending in a digit or an X of either case, or 15 digits; no checksum or
     * date is checked.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    /**
     * Input is upper-cased before matching, so lowercase letters pass. The first branch has seven
     * characters and its last one may be Chinese; the second has eight, ending in six letters or
     * digits.
     */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4}[A-Z0-9\\u4e00-\\u9fa5]$|^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{6}$");
    /** 6-20 位，同时含字母与数字 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$");
    /** 含有 emoji 等补充平面字符或控制字符的输入不允许提交 */
    private static final Pattern INVALID_INPUT = Pattern.compile("[\\x{10000}-\\x{10ffff}\\ud800-\\udfff\\p{Cntrl}]");

    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text such as "  " counts as empty, unlike TextUtils.isEmpty.
        return str == null || str.length() == 0 || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEqual(String a, String b) {
        // Null-safe: two nulls are equal, but null and "" are not.
        return TextUtils.equals(a, b);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 去掉首尾空白，null 变为空串
     */
    public static String normalize(String str) {
        return str == null ? "" : str.trim();
    }

    public static int toInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            // Trimmed before parsing, so " 42 " gives 42, while "4.2" or a value outside the int
            // range gives defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String str, int defaultValue) {
        return toInt(str, defaultValue);
    }

    public static long toLong(String str, long defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(String str, double defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            // parseDouble also accepts forms such as "1e3" and "NaN", which are returned instead
            // of the default.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    public static boolean isMobileNumber(String str) {
        return isMobile(str);
    }

    /**
     * Only mobile numbers pass; landlines need isPhoneNumber.
     */
    public static boolean isValidPhone(String str) {
        return isMobile(str);
    }

    /**
     * 手机号或座机号
     */
    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean isIdCard(String str) {
        return str != null && ID_CARD.matcher(str.trim()).matches();
    }

    public static boolean isIdCardNumber(CharSequence str) {
        return str != null && isIdCard(str.toString());
    }

    public static boolean isCarNumber(String str) {
        return str != null && CAR_NUMBER.matcher(str.trim().toUpperCase()).matches();
    }

    public static boolean isValidPassword(String str) {
        // The input is not trimmed, so surrounding spaces fail. The lookaheads need a letter and a
        // digit, and the class allows printable ASCII without space: abc123 passes, abcdef fails.
        return str != null && PASSWORD.matcher(str).matches();
    }

    /**
     * 空白或含有不可提交的字符（emoji、控制字符）
     */
    public static boolean isInvalidInput(String str) {
        // The find runs on the raw string, so a tab or newline anywhere makes the input invalid.
        // Characters outside the basic plane, such as most emoji, are caught by the supplementary
        // range and the surrogate halves.
        return isEmpty(str) || INVALID_INPUT.matcher(str).find();
    }

    /**
     * 138****8000 的形式
     */
    public static String maskPhone(String phone) {
        // Strings shorter than 7 come back unmasked, since keeping 3 and 4 characters would
        // overlap.
        if (phone == null || phone.length() < 7) {
            return nullToEmpty(phone);
        }
        // Always exactly four stars, whatever the length: 13800138000 becomes 138****8000.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 138 0013 8000 的形式
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        // Only spaces are removed; a hyphen or a +86 prefix leaves a length other than 11, and the
        // string comes back unformatted.
        String digits = mobile.replace(" ", "");
        if (digits.length() != 11) {
            return digits;
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }

    public static String formatPhone(String phone) {
        return formatMobile(phone);
    }

    /**
     * 带区号的号码：区号在前，其余每 groupSize 位一组以空格分开
     */
    public static String formatMobileWithCode(String phone, int groupSize) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replace(" ", "");
        // A leading + marks a country code: everything before the last 11 characters, but at least
        // the + itself. +8613800138000 with groupSize 4 gives +86 1380 0138 000. groupSize must be
        // at least 1 for the loop to advance.
        int codeEnd = digits.startsWith("+") ? Math.max(digits.length() - 11, 1) : 0;
        StringBuilder sb = new StringBuilder(digits.substring(0, codeEnd));
        String rest = digits.substring(codeEnd);
        for (int i = 0; i < rest.length(); i += groupSize) {
            // A space goes before each group unless nothing precedes it, so numbers without a code
            // start without a space.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(rest, i, Math.min(rest.length(), i + groupSize));
        }
        return sb.toString();
    }

    public static boolean isHttpUrl(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim().toLowerCase();
        // A case-insensitive prefix check only; the rest of the string is not validated.
        return s.startsWith("http://") || s.startsWith("https://");
    }

    public static boolean isWebUrl(String str) {
        return isHttpUrl(str);
    }

    public static boolean isUrl(String str) {
        return isHttpUrl(str);
    }

    public static boolean isAppRoute(String str) {
        // Case-insensitive and trimmed.
        return str != null && str.trim().toLowerCase().startsWith(APP_SCHEME);
    }

    /**
     * 统一 scheme 的大小写，补上缺少 scheme 的 "//" 网址
     */
    public static String fixScheme(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        if (s.startsWith("//")) {
            return "https:" + s;
        }
        int idx = s.indexOf("://");
        if (idx > 0) {
            return s.substring(0, idx).toLowerCase() + s.substring(idx);
        }
        return s;
    }

    public static String encode(String str) {
        return urlEncode(str);
    }

    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Form encoding: spaces become + rather than %20.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * 在 url 上追加 key=value，value 经过 URL 编码
     */
    public static String addUrlParam(String url, String key, String value) {
        if (url == null) {
            url = "";
        }
        // The separator is ? when there is no query yet, nothing when the url already ends in ? or
        // &, and & otherwise. The key is appended unencoded. a.com?x=1 with k and v gives
        // a.com?x=1&k=v.
        String sep = url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?";
        return url + sep + key + "=" + urlEncode(value);
    }

    public static String appendParam(String url, String key, String value) {
        return addUrlParam(url, key, value);
    }

    public static String getUrlParam(String url, String key) {
        if (isEmpty(url)) {
            return null;
        }
        try {
            // Uri decodes the value, and a missing key gives null. An opaque url such as mailto:
            // throws UnsupportedOperationException, which is caught here and gives null.
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }
}
