/*
 * Formats, parses and compares dates and times for display, mostly in the default time zone and
 * with Chinese labels. The parsing helpers differ in what they return on bad input. parseDateTime,
 * parseCalendar and toMillis return the current time, parseToMillis returns zero, and
 * convertDateFormat and formatTime return the input itself; others return an empty string or
 * false. Callers choose a helper by that fallback. Several helpers chain: the range and
 * friendly-time formatters parse through parseDateTime and print through formatDate or
 * describeRelativeTime. Formatters are created inside each call rather than held in fields, so no
 * formatter state is shared between calls.
 */
package com.aldemex.activity.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.aldemex.libvanke.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>Describe:时间格式工具类</p>
 */
public class TimeUtil {

    //Calendar 星期序号对应的周几序号（周日为7）
    private static int[] weekDayIndexes = {0, 7, 1, 2, 3, 4, 5, 6};

    //非闰年每月的天数
    public static int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    //闰年每月的天数
    public static int[] DAYS_IN_LEAP_MONTH = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private int counter = 0;

    /**
     *  用中文描述当前日期
     * @return 2007年09月10日
     */
    public static String formatNowChinese(){
        // Goes through formatNow, so the result uses the device's current time and default time
        // zone.
        return formatNow("yyyy年MM月dd日");//中文年月日
    }

    /**
     * Applies the given pattern to a date formatter for the default locale and formats the current
     * time; a null pattern falls back to "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        if (pattern != null) {
            sdf.applyPattern(pattern);
            System.out.println(pattern);
        } else {
            sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        }
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String trimSeconds(String time) {
        // Drops the last three characters, so "12:34:56" becomes "12:34". Input shorter than three
        // characters makes substring throw.
        return time.substring(0, time.length() - 3);
    }

    /** Now, as the pay pages show a time (yyyy-MM-dd HH:mm:ss). */
    public static String getCurrentTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    /** A time in milliseconds since the epoch, in the pattern given. */
    public static String formatTimestamp(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    ///////////////////////////////////////////
    public static String formatDate(Date date, String pattern) {
        // Any exception, for example from a pattern that applyPattern rejects, is logged and
        // becomes an empty string instead of propagating.
        try {
            SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            sdf.applyPattern(pattern);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
            Logger.logThrowable(e.getMessage(), e);
            return "";
        }
    }

    /**
     * On any parse failure this logs and returns the current time, so callers cannot tell a bad
     * string from "now". formatFriendlyTimeFromString and formatTimeRangeStrings inherit that
     * fallback.
     */
    public static Date parseDateTime(String datetime, String pattern){
        try {
            SimpleDateFormat sdf = (SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
            sdf.applyPattern(pattern);
            return sdf.parse(datetime);
        }catch (Exception e){
            Logger.logThrowable(e.getMessage(), e);
            return new Date();
        }
    }

    /**
     * 将字符串时间转化为（"yyyy-MM-dd"("yyyy/MM/dd")）格式
     */
    public static String convertDateFormat(String BeforeDate, String StartFormat, String EndFormat) {
        // Only ParseException is caught, and on it the input string is returned unchanged, so an
        // unparsable value passes through as it came. Both formatters use the default locale.
        SimpleDateFormat format = new SimpleDateFormat(StartFormat);
        SimpleDateFormat Datefromat = new SimpleDateFormat(EndFormat);
        try {
            String date = Datefromat.format(format.parse(BeforeDate));
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return BeforeDate;
        }
    }

    /**
     * The difference is date2 minus date1, so a positive value means date1 is earlier and gets
     * "前", and a negative one gets "后". Each unit is reached only when the larger unit truncates
     * to zero, because long division rounds toward zero. For example, 5,400 s gives 0 days, then 1
     * hour, so "1小时前". Anything under a minute either way yields "刚刚".
     */
    public static String describeRelativeTime(Date date1, Date date2){
        if(date1 == null || date2 == null){
            return "";
        }
        long deltaInSeconds = (date2.getTime() - date1.getTime()) / 1000;
        long deltaInDays = deltaInSeconds / (24 * 60 * 60);
        if (deltaInDays > 0) {
            return deltaInDays + "天前";
        } else if(deltaInDays < 0) {
            return -deltaInDays + "天后";
        }
        long deltaInHours = deltaInSeconds / (60 * 60);
        if (deltaInHours > 0) {
            return deltaInHours + "小时前";
        } else if(deltaInHours < 0){
            return -deltaInHours + "小时后";
        }
        long deltaInMins = deltaInSeconds / 60;
        if (deltaInMins > 0) {
            return deltaInMins + "分钟前";
        } else if(deltaInMins < 0){
            return -deltaInMins + "分钟后";
        }
        if(deltaInSeconds < 0 && Math.abs(deltaInSeconds)>=10) {
            return "刚刚";
        }
        return "刚刚";
    }

    public static String formatFriendlyTime(Date date){
        Date currentTime = new Date();
        // Days here are elapsed 24-hour blocks, not calendar days. 23 hours across midnight still
        // counts as 0 and falls to the relative text, while 24 hours or more in either direction
        // shows the absolute month, day and time.
        long deltaInDays = (currentTime.getTime() - date.getTime()) / 1000 / (24 * 60 * 60);
        if (deltaInDays != 0){ //相差超过一天
            SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            sdf.applyPattern("MM月dd日 HH:mm");
            return sdf.format(date);
        }else {
            return describeRelativeTime(date,currentTime);
        }
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间转为友好显示
     * @param timeString
     * @return
     */
    public static String formatFriendlyTimeFromString(String timeString){
        // Because parseDateTime falls back to the current time, a string that does not parse comes
        // out as "刚刚".
        Date date = parseDateTime(timeString, "yyyy-MM-dd HH:mm:ss");
        return formatFriendlyTime(date);
    }

    /**
     * Empty input, or a string not in "yyyy-MM-dd HH:mm:ss", gives false. A time equal to now is
     * not past, since after is strict.
     */
    public static boolean isPast(String needTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (TextUtils.isEmpty(needTime)) {
            return false;
        }
        try {
            Date needDate = df.parse(needTime);
            return new Date().after(needDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static Date toDate(long millis){
        return new Date(millis);
    }

    /**
     * Whether the deadline is still ahead but less than three days away.
     */
    public static boolean isNearDeadline(Date deadline) {
        // Three days is 259,200,000 ms. A deadline at or before now, or three days or more ahead,
        // gives false.
        long left = deadline.getTime() - System.currentTimeMillis();
        return left > 0 && left < 3 * 24 * 60 * 60 * 1000L;
    }

    /**
     * 是否是今天
     * @param date
     * @return
     */
    public static boolean isToday(Date date){
        // Compares the year, month and day of both dates in the default time zone, so the time of
        // day is ignored.
        Calendar oriCalendar = Calendar.getInstance();
        oriCalendar.setTime(date);
        int oriYear = oriCalendar.get(Calendar.YEAR);
        int oriMonth = oriCalendar.get(Calendar.MONTH) + 1;
        int oriDay = oriCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

        return oriYear == nowYear && oriMonth == nowMonth && oriDay == nowDay;
    }

    /**
     * Returns 0 when parsing fails, unlike toMillis, which falls back to the current time.
     */
    public static long parseToMillis(String time, String pattern){
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0l;
        } else {
            return date.getTime();
        }
    }

    /**
     * 返回指定时间设置完毕的日历
     */
    public static Calendar createCalendar(int year, int month, int day,int hour, int minute, int second) {
        // Month is zero-based as in Calendar.MONTH. set leaves the milliseconds from the current
        // time, hence the explicit reset to 0.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * 返回指定Calendar，指定时间的Calendar
     */
    public static Calendar withTime(Calendar origin, int hour, int minute, int second){
        // Keeps the year, month and day of origin and builds a new Calendar rather than changing
        // origin. origin's month passes straight through because both sides use zero-based months.
        return TimeUtil.createCalendar(origin.get(Calendar.YEAR),origin.get(Calendar.MONTH),origin.get(Calendar.DATE),hour,minute,second);
    }

    /***
     * 返回时间段的字符串
     */
    public static String formatTimeRange(long start,long end){
        // Produces "MM-dd HH:mm-HH:mm". The end keeps only its clock time, so a range ending on a
        // later day reads as if it ended on the start day.
        StringBuffer buf = new StringBuffer();
        buf.append(formatDate(new Date(start),"MM-dd HH:mm"));
        buf.append("-");
        buf.append(formatDate(new Date(end),"HH:mm"));
        return buf.toString();
    }

    /***
     * 返回时间段的字符串
     */
    public static String formatTimeRangeDates(Date start,Date end){
        StringBuffer buf = new StringBuffer();
        buf.append(formatDate(start,"MM-dd HH:mm"));
        buf.append("-");
        buf.append(formatDate(end,"HH:mm"));
        return buf.toString();
    }

    /***
     * 返回时间段的字符串
     */
    public static String formatTimeRangeStrings(String start,String end){
        // Strings that fail to parse become the current time through parseDateTime, so the range
        // still prints.
        Date s = parseDateTime(start,"yyyy-MM-dd HH:mm:ss");
        Date e = parseDateTime(end,"yyyy-MM-dd HH:mm:ss");
        return formatTimeRangeDates(s,e);
    }


    /**
     * Rewrites a server time (yyyy-MM-dd HH:mm:ss) in the given pattern; a time that does not
     * parse is shown as it came.
     */
    public static String formatTime(String time, String pattern) {
        try {
            // A time that parses but then fails inside formatDate comes back as an empty string,
            // not as the input.
            return formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time), pattern);
        } catch (Exception e) {
            return time;
        }
    }

    public static long toMillis(String time){
        // On a ParseException the initial new Date() is kept, so a bad string yields the current
        // time in milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatSlashDateTime(long millis) {
        Date date = new Date(millis);
        // Every field is slash-separated, including hours, minutes and seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return sdf.format(date);
    }

    /**
     * <code>formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")</code>
     */
    public static String formatMillis(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Calendar.add clamps the day to the target month's length, so day 31 moved back into a 30-day
     * month becomes day 30.
     */
    public static Date minusMonths(Date date, int delta){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date); // 设置指定日期
        calendar.add(Calendar.MONTH, -delta); // 月份减delta个月
        return calendar.getTime();
    }

    public static String formatChineseDateTime(String time){
        // The same formatter first parses the input, then prints it after applyPattern. A parse
        // failure returns an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        sdf.applyPattern("yyyy年MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public static String getTodayCompact(){
        // Eight digits, year then month then day, with no separators, in the default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    public static String formatMillisWithLocale(long millis, String pattern) {
        // Starts from the default locale's date-time formatter, so text fields in the pattern use
        // that locale's symbols.
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        formatter.applyPattern(pattern);
        return formatter.format(new Date(millis));

    }

    /**
     * 将毫秒形式的时间转成形如4天1小时56分的字符串
     * @param duration
     * @return
     */
    public static String formatDuration(Long duration){
        // Unit sizes in milliseconds: 60,000 per minute, 3,600,000 per hour and 86,400,000 per
        // day.
        Integer millSeconds = 1000;
        Integer timeInMillseconds = 60 * millSeconds;
        Integer timeInHour = 60 * timeInMillseconds;
        Integer timeInDay = 24 * timeInHour;

        // Each unit takes what the larger ones leave. For example, 93,780,000 ms gives 1 day, the
        // remaining 7,380,000 gives 2 hours, and the remaining 180,000 gives 3 minutes, so the
        // result is "1天2小时3分". Seconds are dropped and zero units are skipped, so anything under a
        // minute yields an empty string.
        Long days = duration / timeInDay;
        Long hours = (duration - days * timeInDay) / timeInHour;
        Long minutes = (duration - days * timeInDay - hours * timeInHour) / timeInMillseconds;

        StringBuffer sb = new StringBuffer();
        if(days > 0)
            sb.append(days+"天");
        if(hours > 0)
            sb.append(hours+"小时");
        if(minutes > 0)
            sb.append(minutes+"分");
        return sb.toString();
    }

    /**
     * 格式化时间字符串为日历对象
     *
     * @param time          带解析字符串
     * @param stringPattern 时间格式
     */
    public static Calendar parseCalendar(String time, String stringPattern) {
        try {
            // When parsing fails this logs and returns a Calendar at the current time, so a bad
            // string looks the same as now.
            SimpleDateFormat sdf = (SimpleDateFormat)SimpleDateFormat.getDateTimeInstance();
            sdf.applyPattern(stringPattern);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(time));
            return cal;
        } catch (Exception e) {
            Logger.logThrowable(e.getMessage(), e);
            // 默认返回当前日期
            return Calendar.getInstance();
        }
    }

    /**
     * 获取"yyyy年MM月dd日 HH:mm"格式的明天当前整点时间（分钟置为00）
     */
    public static String getTomorrowTimeString(){
        // Adds one calendar day to the current moment.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        Date tomorrow = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String s = sdf.format(tomorrow);
        // The first 15 characters cover the year through the colon after the hour. Replacing the
        // rest with "00" sets the minutes to zero while the hour stays.
        String result = s.substring(0,15)+"00";
        System.out.println(result);
        return result;
    }

    /**
     * 获取指定日期的开始日期
     */
    public static long startOfDay(long date){
        // Clears hours, minutes and seconds in the default time zone. Milliseconds survive these
        // setters.
        Date date1 = new Date(date);
        date1.setHours(0);
        date1.setMinutes(0);
        date1.setSeconds(0);
        // Subtracts the leftover milliseconds. Adding 1000 before the second modulo keeps the
        // remainder between 0 and 999 even for times before the epoch, where % gives a negative
        // value.
        return date1.getTime() - ((date1.getTime() % 1000) + 1000) % 1000;
    }

    /**
     * 获取某一天的开始 多加一天的毫秒数
     * @arg date  2015-06-06 00:00:00:00
     * @return date 2015-06-07 00:00:00:00
     */
    public static long startOfNextDay(long date) {
        // Adds a fixed 86,400,000 ms, so on a day lengthened or shortened by a clock change the
        // result lands an hour away from the next midnight.
        return startOfDay(date) + 24 * 3600L * 1000;
    }

    /**
     * 获取中文月份
     */
    public static String getChineseMonth(Date date){
        // formatDate returns an empty string on failure, which matches no case and falls through
        // to the empty result.
        String month = formatDate(date,"MM");
        Log.e("month",month);
        switch (month){
            case "01":
                return "一月";
            case "02":
                return "二月";
            case "03":
                return "三月";
            case "04":
                return "四月";
            case "05":
                return "五月";
            case "06":
                return "六月";
            case "07":
                return "七月";
            case "08":
                return "八月";
            case "09":
                return "九月";
            case "10":
                return "十月";
            case "11":
                return "十一月";
            case "12":
                return "十二月";
        }
        return "";
    }

    /**
     * 两个"yyyy年MM月dd日"日期相差的天数（end - start），无法解析时返回"0"
     */
    public static String getDaysBetween(String end, String start) {
        // The fixed pattern is read with the default locale. Failure to parse either date returns
        // "0".
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        try {
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            // Rounding instead of truncating keeps a 23- or 25-hour span across a clock change at
            // one day.
            return String.valueOf(Math.round(diff / 86400000d));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 是否是同一天
     */
    public static boolean isSameDay(long time1,long time2){
        // Year, month and day are read in the default time zone, so two instants can share a day
        // on one device and not on another.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
                && (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 是否是同一月
     */
    public static boolean isSameMonth(long time1,long time2){
        // Only the year and month must match; the day is ignored.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH));
    }

    //////////////////////////////////////////////////////////

    /**
     * long类型时间格式化(将毫秒数转和日期)
     * @param timeLong
     * @return
     */
    public static String formatDateChinese(Long timeLong) {
        // Chains through formatBoxedMillis and formatWithPattern, each using the default locale
        // and time zone.
        return formatBoxedMillis(timeLong, "yyyy年MM月dd日");
    }

    /**
     * long类型时间格式化
     * @return
     */
    public static String formatBoxedMillis(Long timeLong, String partten) {
        Date date = new Date(timeLong);
        return formatWithPattern(date, partten);
    }

    /**
     * 根据模式返回格式化的时间字符串
     * @param date
     * @param partten
     * @return
     */
    public static String formatWithPattern(Date date, String partten) {
        SimpleDateFormat format = new SimpleDateFormat(partten);
        return format.format(date);
    }

    /////////////////////////
    //获取对应月份天数
    public static int getDaysInMonth(Calendar cal) {
        // This changes the Calendar passed in: it ends on the last day of its month. roll moves
        // within the month without changing the month, so day 1 minus one wraps to the last day,
        // for example 29 for February of a leap year.
        cal.set(Calendar.DATE, 1); //首先设置成每个月的第一天
        cal.roll(Calendar.DATE, -1);//然后在本月内roll一天，变成本月的最后一天
        return cal.get(Calendar.DATE);//这样就得到了月天数
    }

    /**
     * 指定年月日时分秒的 Calendar（month 从 0 起，同 Calendar.MONTH），毫秒为 0
     */
    public static Calendar getCalendar(int year, int month, int day, int hour, int minute, int second) {
        // clear resets every field, including milliseconds, before the six given fields are set.
        // Month is zero-based.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
