/*
 * Extends a date picker dialog to also pick a time range. It holds the initial, start and end
 * calendars and several widget references, which static accessors expose, and reports a start/end
 * pair through OnCalendarSetListener. The constructor only seeds the date picker with the given
 * calendar's year, month and day, and stores the listener and calendar. The start calendar must be
 * set with setStartCalendar before time items are built.
 */
package com.aldemex.activity.common.widget.commonview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.aldemex.activity.widget.commonview.TimeRangeWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期时间选择器，可以选择一个时间段
 */
public class DateTimePickerDialog extends DatePickerDialog {

    /**
     * 开始时间的分钟数达到此值时，时间段从下一个小时开始
     */
    private static final int TIME_INTERVAL = 30;

    /**
     * 选择的开始时间
     */
    public Calendar startCalendar;

    /**
     * 选择的结束时间
     */
    public Calendar endCalendar;

    /**
     * 初始显示的时间
     */
    public Calendar initialCalendar;


    public TimePicker timePicker;

    public TimeRangeWheelView timeRangeWheelView;

    public DatePicker datePicker;

    public OnCalendarSetListener onCalendarSetListener;

    public AlertDialog alertDialog;

    public DateTimePickerDialog(@NonNull Context context, Calendar calendar, OnCalendarSetListener onCalendarSetListener, boolean useTimePicker) {
        // Passes theme 0 and no date-set listener, so choosing a date reports nothing through the
        // base class.
        super(context, 0, null,  calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        this.onCalendarSetListener = onCalendarSetListener;
        // The calendar is stored by reference, not copied.
        this.initialCalendar = calendar;
    }

    public static Calendar getInitialCalendar(DateTimePickerDialog dialog) {
        return dialog.initialCalendar;
    }

    public static Calendar getEndCalendar(DateTimePickerDialog dialog) {
        return dialog.endCalendar;
    }

    public static Calendar getStartCalendar(DateTimePickerDialog dialog) {
        return dialog.startCalendar;
    }

    public static DatePicker getDatePickerWidget(DateTimePickerDialog dialog) {
        return dialog.datePicker;
    }

    public static OnCalendarSetListener getCalendarSetListener(DateTimePickerDialog dialog) {
        return dialog.onCalendarSetListener;
    }

    public static TimePicker getTimePicker(DateTimePickerDialog dialog) {
        return dialog.timePicker;
    }

    public static AlertDialog getAlertDialog(DateTimePickerDialog dialog) {
        return dialog.alertDialog;
    }

    public static TimeRangeWheelView getTimeRangeWheelView(DateTimePickerDialog dialog) {
        return dialog.timeRangeWheelView;
    }

    public static void setEndCalendar(DateTimePickerDialog dialog, Calendar endCalendar) {
        dialog.endCalendar = endCalendar;
    }

    public static void setStartCalendar(DateTimePickerDialog dialog, Calendar startCalendar) {
        dialog.startCalendar = startCalendar;
    }

    /**
     * Builds a new list on each call from the current start calendar.
     */
    public static List<String> getTimeItems(DateTimePickerDialog dialog) {
        return dialog.buildTimeItems();
    }

    public interface OnCalendarSetListener {
        void onCalendarSet(Calendar startCalendar, Calendar endCalendar);
    }

    /**
     * Starts at the start time's hour, or at the next hour if its minute is 30 or more, and adds
     * one HH:00-HH:59 label per hour up to 23. E.g. 14:45 gives 15:00-15:59 through 23:00-23:59,
     * nine items; 23:30 gives an empty list.
     */
    public final List<String> buildTimeItems(){
        //从开始时间的小时起
        List<String> items = new ArrayList<>();
        int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = startCalendar.get(Calendar.MINUTE);
        if (minute >= TIME_INTERVAL ) {
            hour++;
        }
        for (int i = hour; i < 24; i++) {
            // Pads hours below 10 with a leading zero; e.g. 9 becomes 09.
            String value = i < 10 ? "0" + i : String.valueOf(i);
            items.add(String.format("%s:%s-%s:%s", value, "00", value, "59"));
        }
        return items;
    }
}
