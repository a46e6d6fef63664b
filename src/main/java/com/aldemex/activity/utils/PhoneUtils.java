/*
 * Null-guarding front over StrUtil's phone, ID and password rules; several names lead to the same
 * check.
 */
package com.aldemex.activity.utils;

import com.aldemex.libvanke.util.StrUtil;

/** Phone number and password checks of the older screens (StrUtil's rules). */
public class PhoneUtils {

    public static boolean isMobileNumber(String number) {
        // Null gives false rather than reaching StrUtil, and spaces around the number are trimmed
        // before the check.
        return number != null && StrUtil.isMobileNumber(number.trim());
    }

    public static boolean isValidPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPhone(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPassword(String password) {
        return isPasswordValid(password);
    }

    public static boolean isValidIdNumber(String number) {
        // The number goes to StrUtil untrimmed, unlike isMobileNumber, so surrounding spaces reach
        // the rule as typed.
        return number != null && StrUtil.isIdCard(number);
    }

    public static boolean isPasswordValid(String password) {
        return password != null && StrUtil.isValidPassword(password);
    }
}
