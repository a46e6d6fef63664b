/*
 * Two length checks for codes, exactly six characters or at least eight; null or empty input fails
 * both.
 */
package com.aldemex.activity.common.utils;

import com.aldemex.libvanke.util.StrUtil;

/**
 * 工具类
 */
public class ZZEUtils {
    /**
     * 是不是6为验证码
     */
    public static boolean isSixCharCode(String code) {

        if (StrUtil.isEmpty(code)) {
            return false;
        }

        if (code.length() == 6) {
            return true;
        }
        return false;
    }

    public static boolean isAtLeastEightChars(String code) {

        if (StrUtil.isEmpty(code)) {
            return false;
        }

        // Any characters count toward the length, so "abcdefgh" passes.
        if (code.length() >= 8) {
            return true;
        }
        return false;
    }
}
