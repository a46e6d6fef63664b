package com.aldemex.activity.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the older screens: formatting a date, reading a stored "yyyy-MM-dd HH:mm:ss"
 * time, and rewriting a date text from one pattern to another.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A time window as the butler screens show it: "MM-dd HH:mm-HH:mm" (both ends on one day). */
    public static String formatDateRange(Date start, Date end) {
        return format(start, "MM-dd HH:mm") + "-" + format(end, "HH:mm");
    }

    /** formatDateRange of two stored "yyyy-MM-dd HH:mm:ss" times. */
    public static String formatRange(String start, String end) {
        return formatDateRange(new Date(toMillis(start)), new Date(toMillis(end)));
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** Now as yyyy-MM-dd HH:mm:ss (a payment's time on the success screen). */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The same day six months earlier (the one-card screens' first record date). */
    public static Date getSixMonthsBefore(Date date) {
        return monthsBefore(date, 6);
    }

    /** The same day the given number of months earlier (the older bill lists' query months). */
    public static Date monthsBefore(Date date, int months) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(java.util.Calendar.MONTH, -months);
        return calendar.getTime();
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it is empty or unreadable. */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A post's "yyyy-MM-dd HH:mm:ss" time as the post lists show it ("03-12 08:30"). */
    public static String formatTime(String time) {
        return convertFormat(time, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
    }

    /** The text in the other pattern ("2023-04", "yyyy-MM", "yyyy年MM月" -> "2023年04月"); unchanged if unreadable. */
    public static String convertFormat(String text, String from, String to) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return format(new SimpleDateFormat(from, Locale.CHINA).parse(text), to);
        } catch (ParseException e) {
            return text;
        }
    }
}
