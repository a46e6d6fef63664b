/*
 * Checks input lengths only: a code must have exactly six characters and a password at least
 * eight, and empty input is rejected first.
 */
package com.aldemex.activity.utils;

import com.aldemex.libvanke.util.StrUtil;

/**
 * <p>Describe:ZZE模块用到的工具类集合</p>
 */
public class ZZEUtils {

    /**
     * 是否符合6位验证码格式（长度为6）
     */
    public static boolean isSixCharCode(String tripCode){
        if(StrUtil.isEmpty(tripCode)){
            return false;
        }
        return tripCode.length() == 6;
    }

    /**
     * 是否符合至少8位的密码长度要求
     */
    public static boolean isAtLeastEightChars(String password){
        if(StrUtil.isEmpty(password)){
            return false;
        }
        return password.length() >= 8;
    }
}
