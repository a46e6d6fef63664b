package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;

import java.util.Calendar;

/**
 * Picks a time span on one day: the day (today or later), then the start time, then the end time.
 */
public class DurationTimePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(Calendar start, Calendar end);
    }

    /**
     * The listener is called once the end time is set; backing out of any step picks nothing. An
     * end before the start is moved to the start.
     */
    public void show(final Activity activity, final String title, final OnTimeSelectListener listener) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            final Calendar start = TimeUtil.createCalendar(year, month, day, now.get(Calendar.HOUR_OF_DAY), 0, 0);
            new TimePickerDialog(activity, (v1, startHour, startMinute) -> {
                start.set(Calendar.HOUR_OF_DAY, startHour);
                start.set(Calendar.MINUTE, startMinute);
                new TimePickerDialog(activity, (v2, endHour, endMinute) -> {
                    Calendar end = TimeUtil.withTime(start, endHour, endMinute, 0);
                    if (end.before(start)) {
                        end = (Calendar) start.clone();
                    }
                    if (listener != null) {
                        listener.onTimeSelect(start, end);
                    }
                }, (start.get(Calendar.HOUR_OF_DAY) + 1) % 24, start.get(Calendar.MINUTE), true).show();
            }, start.get(Calendar.HOUR_OF_DAY), 0, true).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        if (!TextUtils.isEmpty(title)) {
            dateDialog.setTitle(title);
        }
        dateDialog.show();
    }
}
