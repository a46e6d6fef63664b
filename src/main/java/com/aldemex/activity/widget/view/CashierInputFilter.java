/*
 * Limits a text field to a non-negative amount with at most one dot and two decimal places. filter
 * checks each insertion against the current text: returning the source accepts it, returning an
 * empty string drops it, and returning the replaced part of dest leaves the field unchanged.
 * maxValue is fixed at Integer.MAX_VALUE by the only constructor.
 */
package com.aldemex.activity.widget.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * Matches any run of digits and dots, including an empty one, so it only rejects other
     * characters.
     */
    private Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
    private final int maxValue;

    public CashierInputFilter() {
        maxValue = Integer.MAX_VALUE;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();
        //空值可以删除
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (destStr.contains(".")) {//已经输入.
            if (!matcher.matches()) {//只允许输入数字
                return "";
            } else {
                // 不能输入两个小数点
                if (sourceStr.contains(".")) {
                    return "";
                }
                // 小数点后只能有2位小数
                if (dend - destStr.indexOf(".") > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {//没有输入.
            if (!matcher.matches()) {//只允许输入数字
                return "";
            } else {
                // 不能输入两个小数点
                if (sourceStr.indexOf(".") != sourceStr.lastIndexOf(".")) {
                    return "";
                }
                //以点开始时，删除
                if (".".equals(source.toString()) && TextUtils.isEmpty(destStr)) {
                    return "";
                }
                //输入0后只能在输入.
                if (!".".equals(source.toString()) && "0".equals(destStr)) {
                    return "";
                }
            }
        }
        // The source is joined after the whole current text, not at the cursor, before it is
        // compared with maxValue.
        if (Double.parseDouble(destStr + sourceStr) > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return sourceStr;
    }
}
