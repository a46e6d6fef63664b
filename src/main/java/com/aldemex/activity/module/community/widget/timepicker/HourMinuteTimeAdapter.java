/*
 * Labels a wheel with times of day by splitting hourSpan hours from baseTime into itemCount equal
 * steps, where item i is baseTime plus i steps. getHour and getMinute recompute that same instant,
 * so the values the dialog reads match the text shown.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import android.content.Context;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.aldemex.activity.common.utils.TimeUtil;

import java.util.Date;

public class HourMinuteTimeAdapter extends AbstractWheelTextAdapter {

    public String format = "%2d:%02d";

    public int hourSpan;
    public int itemCount;

    public long stepMillis;
    public long baseTime;

    public HourMinuteTimeAdapter(Context context, int hourSpan, int itemCount) {
        super(context);
        this.hourSpan = hourSpan;
        this.itemCount = itemCount;
        init();
    }


    public final void init() {
        baseTime = TimeUtil.startOfDay(System.currentTimeMillis());

        // the hour span is split evenly over the items
        stepMillis = hourSpan * 60 * 60 * 1000 / itemCount;

    }


    @Override
    public int getItemsCount() {
        return itemCount;
    }

    @Override
    public CharSequence getItemText(int index) {
        long time = baseTime + stepMillis * index;

        Date date = TimeUtil.toDate(time);
        int hour = date.getHours();
        int minute = date.getMinutes();
        // The hour is padded with a space and the minute with a zero, so 9:05 shows as " 9:05".
        String text = String.format(format, hour, minute);
        return text;
    }

    @Override
    public void setConfig(PickerConfig config) {
        super.setConfig(config);
    }


    public int getHour(int index) {
        long time = baseTime + stepMillis * index;
        Date date = TimeUtil.toDate(time);
        return date.getHours();
    }

    public int getMinute(int index) {
        long time = baseTime + stepMillis * index;
        Date date = TimeUtil.toDate(time);
        return date.getMinutes();
    }

}
