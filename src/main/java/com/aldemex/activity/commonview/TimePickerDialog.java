/*
 * Chains three platform pickers: choosing a day opens a start-time picker, and choosing a start
 * time opens an end-time picker. Only after all three are accepted does the listener get the two
 * calendars, both on the chosen day. Cancelling any picker ends the chain without a call.
 */
package com.aldemex.activity.commonview;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Picks an appointment window: the day, then the start time, then the end time (the platform's
 * date and time pickers one after the other), handed to the listener as two calendars.
 */
public class TimePickerDialog {

    public interface TimeRangeListener {
        void onTimeRangeSelected(Calendar startCalendar, Calendar endCalendar);
    }

    private final Context context;
    private final TimeRangeListener listener;

    public TimePickerDialog(Context context, TimeRangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        final Calendar start = Calendar.getInstance();
        start.set(Calendar.SECOND, 0);
        // end is a separate copy, so setting its hour and minute leaves start unchanged; both keep
        // seconds at 0.
        final Calendar end = (Calendar) start.clone();
        DatePickerDialog date = new DatePickerDialog(context, (view, year, month, day) -> {
            start.set(year, month, day);
            end.set(year, month, day);
            new android.app.TimePickerDialog(context, (v1, hour, minute) -> {
                start.set(Calendar.HOUR_OF_DAY, hour);
                start.set(Calendar.MINUTE, minute);
                // The end picker opens one hour after the chosen start, capped at hour 23: start
                // 14:30 suggests 15:30, and start 23:10 suggests 23:10.
                new android.app.TimePickerDialog(context, (v2, endHour, endMinute) -> {
                    end.set(Calendar.HOUR_OF_DAY, endHour);
                    end.set(Calendar.MINUTE, endMinute);
                    listener.onTimeRangeSelected(start, end);
                }, Math.min(hour + 1, 23), minute, true).show();
            }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true).show();
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be chosen.
        date.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        date.show();
    }
}
