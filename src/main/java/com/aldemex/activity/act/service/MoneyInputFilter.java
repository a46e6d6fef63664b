package com.aldemex.activity.act.service;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * An amount of money as it is typed: digits, a minus sign only when negative amounts are allowed,
 * and a point with at most two decimals only when decimals are allowed; other input is dropped.
 */
public class MoneyInputFilter implements InputFilter {
    private final boolean negative;
    private final boolean decimal;

    public MoneyInputFilter(Context context, boolean negative, boolean decimal) {
        this.negative = negative;
        this.decimal = decimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        String pattern = (negative ? "-?" : "") + "\\d*" + (decimal ? "(\\.\\d{0,2})?" : "");
        return text.matches(pattern) ? null : "";
    }
}
