package com.fenvotra.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The server sends times as "yyyy-MM-dd HH:mm:ss"; months as "yyyyMM" (a separator
 * between year and month is tolerated).
 */
public class DateTimeUtil {

	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	private static Date parse(String time) throws ParseException {
		return new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
	}

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** A server time shown in another pattern; text that does not parse is shown as it came. */
	public static String getCustomerDate(String pattern, String time) {
		if (time == null) {
			return "";
		}
		try {
			return format(pattern, parse(time));
		} catch (ParseException e) {
			return time;
		}
	}

	/** {days, hours, minutes} from time2 to time1 (both server times); null when either fails to parse. */
	public static long[] countTimeVal(String time1, String time2) {
		try {
			long diff = parse(time1).getTime() - parse(time2).getTime();
			long minutes = diff / (60 * 1000);
			return new long[] { minutes / (24 * 60), minutes / 60 % 24, minutes % 60 };
		} catch (Exception e) {
			return null;
		}
	}

	/** Compares two server times: negative when time1 is before time2, 0 when equal or unreadable. */
	public static int timeCompare(String time1, String time2) {
		try {
			return parse(time1).compareTo(parse(time2));
		} catch (Exception e) {
			return 0;
		}
	}

	/** Now as a server time. */
	public static String getHeadTimeStamp() {
		return format(FULL, new Date());
	}

	/** Today, for upload headers. */
	public static String getDate() {
		return format("yyyy-MM-dd", new Date());
	}

	/** Now as "yyyy-MM", the billing month of a prepayment. */
	public static String getyyyy_MM() {
		return format("yyyy-MM", new Date());
	}

	/** A month for bill queries: "yyyyMM". */
	public static String toString(Calendar cal) {
		return format("yyyyMM", cal.getTime());
	}

	public static String getRefreshTime() {
		return format("MM-dd HH:mm", new Date());
	}

	public static String getYearFromYM(String ym) {
		String digits = ym == null ? "" : ym.replaceAll("\\D", "");
		return digits.length() >= 4 ? digits.substring(0, 4) : digits;
	}

	/** The month without a leading zero, e.g. "201405" gives "5". */
	public static String getMonthFromYM(String ym) {
		String digits = ym == null ? "" : ym.replaceAll("\\D", "");
		if (digits.length() <= 4) {
			return "";
		}
		String month = digits.substring(4, Math.min(6, digits.length()));
		return String.valueOf(Integer.parseInt(month));
	}

	public static String getChineseDateWithOutYearAndSecond(String time) {
		return getCustomerDate("MM月dd日 HH:mm", time);
	}

	public static String getDateWithOutSecond(String time) {
		return getCustomerDate("yyyy-MM-dd HH:mm", time);
	}

	/** The date part of a server time ("yyyy-MM-dd"). */
	public static String getDatePart(String time) {
		if (time == null) {
			return "";
		}
		int space = time.indexOf(' ');
		return space < 0 ? time : time.substring(0, space);
	}

	/** The time part of a server time ("HH:mm:ss"); empty when there is none. */
	public static String getTimePart(String time) {
		if (time == null) {
			return "";
		}
		int space = time.indexOf(' ');
		return space < 0 ? "" : time.substring(space + 1);
	}
}
