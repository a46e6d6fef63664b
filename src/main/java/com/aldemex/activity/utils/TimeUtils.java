package com.aldemex.activity.utils;

import com.aldemex.activity.common.utils.TimeUtil;

/** The older screens' time text: a server time (yyyy-MM-dd HH:mm:ss) to the minute. */
public class TimeUtils {

    public static String formatTime(String time) {
        return time == null ? "" : TimeUtil.formatTime(time, "yyyy-MM-dd HH:mm");
    }
}
