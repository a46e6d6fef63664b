/*
 * Filters typing into a money field: only digits and one decimal point are accepted, with at most
 * two digits after the point, and the value may not exceed maxValue. filter returns "" to drop the
 * typed text, or returns the replaced part of dest to leave the field unchanged. The optional
 * Listener is told when a change is refused for being above the maximum.
 */
package com.aldemex.activity.common.widget.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    public boolean allowLeadingZero = true;
    /**
     * Matches any run of digits and points. Constructors given allowLeadingZero false swap in a
     * pattern of digits only, so points are then refused.
     */
    public Pattern numberPattern = Pattern.compile("([0-9]|\\" + ".)*");
    public Listener listener;
    /**
     * Double.MAX_VALUE unless a constructor is given a maximum; an int maximum is widened to
     * double.
     */
    public final double maxValue;

    public CashierInputFilter() {
        this.maxValue = Double.MAX_VALUE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public CashierInputFilter(boolean allowLeadingZero) {
        this.allowLeadingZero = allowLeadingZero;
        if (!allowLeadingZero) {
            numberPattern = Pattern.compile("([0-9]|" + ")*");
        }
        this.maxValue = Double.MAX_VALUE;
    }

    public CashierInputFilter(int maxValue, boolean allowLeadingZero) {
        this.allowLeadingZero = allowLeadingZero;
        if (!allowLeadingZero) {
            numberPattern = Pattern.compile("([0-9]|" + ")*");
        }
        this.maxValue = maxValue;
    }

    public CashierInputFilter(double maxValue, boolean allowLeadingZero) {
        this.allowLeadingZero = allowLeadingZero;
        if (!allowLeadingZero) {
            numberPattern = Pattern.compile("([0-9]|" + ")*");
        }
        this.maxValue = maxValue;
    }


    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();
        // An empty source is a deletion, and returning "" lets it through.
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (destStr.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceStr.contains(".")) {
                    return "";
                }
                // 保留俩位小数
                int index = destStr.indexOf(".");
                // Blocks typing beyond two decimals. Example: in "12.34" the point is at 2, and
                // typing at the end gives dend 5. Since 5 - 2 = 3 is over 2, the empty replaced
                // range is returned and nothing is inserted.
                if (dend - index > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // Text with two points is refused.
                if (sourceStr.indexOf(".") != sourceStr.lastIndexOf(".")) {
                    return "";
                }
                // A point cannot be the first character.
                if (".".equals(source.toString()) && TextUtils.isEmpty(destStr)) {
                    return "";
                }
                if (!allowLeadingZero) {
                    // 不显示开头 0
                    if ("0".equals(source.toString()) && TextUtils.isEmpty(destStr)) {
                        return "";
                    }
                }
                // After a lone "0" only a point may follow, so "05" is refused while "0.5" is
                // allowed.
                if (!".".equals(source.toString()) && "0".equals(destStr)) {
                    return "";
                }
            }
        }

        // The value checked is the current text followed by the typed text.
        double doubleValue = Double.parseDouble(destStr + sourceStr);
        if (doubleValue > maxValue) {
            if (listener != null) {
                listener.onMaxExceeded();
            }
            return dest.subSequence(dstart, dend);
        }
        return sourceStr;
    }

    public interface Listener {
        void onMaxExceeded();
    }
}
