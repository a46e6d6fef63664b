/*
 * Builds relative "time ago" text from two time strings and reads year and month numbers from
 * dash-separated date strings. The server year and month come from the shared
 * SystemConfig.ServerTime. When that value is unset, it is filled with the device clock.
 */
package com.fenvotra.util;

import com.fenvotra.config.SystemConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间格式转换
 * 
 * 
 */
public class TimeUtil {

	/**
	 * 获取相隔时间，*分钟前、*小时前、*天前，不足一分钟为1分钟前
	 * 
	 * @param serverTime
	 * @param createTime
	 * @return
	 */
	public static String getCountTime(String serverTime, String createTime) {
		// Indexes 0, 1 and 2 of the returned array are read as days, hours and minutes.
		long[] timeVals = DateTimeUtil.countTimeVal(serverTime, createTime);

		// When no values are returned, the result is an empty string.
		if (timeVals == null) {
			return "";
		}
		// The largest nonzero unit wins: {2, 5, 30} gives "2天前", and {0, 0, 0} falls through to
		// "1分钟前".
		if (timeVals[0] > 0) {
			return timeVals[0] + "天前";
		} else if (timeVals[1] > 0) {
			return timeVals[1] + "小时前";
		} else if (timeVals[2] > 0) {
			return timeVals[2] + "分钟前";
		} else {
			return "1分钟前";
		}
	}

	/**
	 * 获取服务器当前时间的年份
	 * @return
	 */
	public static int getServerYear(){

		// This writes the device time into the shared field, so later callers read the local time
		// as server time.
		if (SystemConfig.ServerTime==null||SystemConfig.ServerTime.equals("")) {

			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = new Date();
            SystemConfig.ServerTime = formatDate.format(d);
		}

		// The year is the text before the first '-', e.g. "2016-03-11 10:00:00" gives 2016.
		return Integer.parseInt(SystemConfig.ServerTime.split("-")[0]);
	}

	/**
	 * 获取服务器当前时间的月份
	 * @return
	 */
	public static int getServerMonth(){

		if (SystemConfig.ServerTime==null||SystemConfig.ServerTime.equals("")) {
			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date d = new Date();
			SystemConfig.ServerTime = formatDate.format(d);
		}
		// The second segment "03" parses to 3.
		return Integer.parseInt(SystemConfig.ServerTime.split("-")[1]);
	}

	/**
	 * 从字符串中获取时间的年份,如：2016-03-11，返回2016
	 * @param time
	 * @return
	 */
	public static int getYearByStr(String time){
		// Non-numeric text before the first '-' throws NumberFormatException.
		return Integer.parseInt(time.split("-")[0]);
	}

	/**
	 * 从字符串中获取时间的月份,如：2016-03-11，返回3
	 * @param time
	 * @return
	 */
	public static int getMonthByStr(String time){
		// A string with no '-' throws ArrayIndexOutOfBoundsException.
		return Integer.parseInt(time.split("-")[1]);
	}
}
