/*
 * A two-step picker. The date dialog's continue button builds startTime and endTime for the chosen
 * day, then opens a second AlertDialog. In it the user picks an hour slot on a wheel, or a start
 * time on a TimePicker when setupDialog is given true. Both steps share now, startTime and
 * endTime, so the second dialog's confirm handler depends on the date step having run first.
 * Confirm writes the picked times into the Calendars and passes both to the listener.
 */
package com.aldemex.activity.widget.commonview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerDialog extends DatePickerDialog {

    private Context context;
    private AlertDialog dialog;
    private TimePicker timePicker;
    private DatePicker datePicker;
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Captured once at construction; the minimum date, isToday and today's starting hour are all
     * measured from this moment.
     */
    private Calendar now = Calendar.getInstance();
    private OnCalendarSetListener callback;
    private TimeRangeWheelView timeRangeView;

    public DateTimePickerDialog(Context context, OnCalendarSetListener callback) {
        // Opens on today's date; the listener is null because setupDialog installs its own
        // positive button.
        super(context, null, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        setupDialog(context, callback, false);
    }

    private void setupDialog(Context context, OnCalendarSetListener callback, boolean isAppointment) {
        this.callback = callback;
        this.context = context;
        datePicker = getDatePicker();
        // From 23:30 on, buildTimeItems would round today's start hour up to 24 and produce no
        // slots. In that case the minimum date is set from hour 24 instead of hour 0.
        if (!isAppointment && now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) >= 30) {
            datePicker.setMinDate(TimeUtil
                    .withTime(now, 24, 0, 0).getTimeInMillis());
        } else {
            datePicker.setMinDate(TimeUtil.withTime(now, 0, 0, 0).getTimeInMillis());
        }
        // The latest selectable date is midnight on the same month and day one year after now.
        datePicker.setMaxDate(TimeUtil.createCalendar(
                now.get(Calendar.YEAR) + 1, now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 0, 0, 0).getTimeInMillis());
        // Replaces the DatePickerDialog's positive button, so choosing a date opens the time step
        // instead of finishing.
        setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(R.string.btn_continue),
                new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                boolean isToday = now.get(Calendar.YEAR) == year
                        && now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) == day;
                // Today's range starts at the current hour and minute; any other day starts at
                // midnight.
                int startHour = isToday ? now.get(Calendar.HOUR_OF_DAY) : 0;
                int startMin = isToday ? now.get(Calendar.MINUTE) : 0;
                startTime = TimeUtil.createCalendar(year, month, day, startHour, startMin, 0);
                endTime = TimeUtil.createCalendar(year, month, day, 23, 59, 59);
                if (timeRangeView != null) {
                    // The slot list is rebuilt on each date choice because its first hour depends
                    // on startTime.
                    timeRangeView.setItems(buildTimeItems());
                }
                DateTimePickerDialog.this.dialog.show();
            }
        });

        View view;
        if (isAppointment) {
            view = getLayoutInflater().inflate(R.layout.dialog_appointment_time, null);
            timePicker = (TimePicker) view.findViewById(R.id.tp_start);
            // Blocking descendant focus stops the picker's inner fields from taking focus.
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.common_time_range_wheel_view, null);
            timeRangeView = (TimeRangeWheelView) view.findViewById(R.id.wv_time_range);
            timeRangeView.setOffset(2);
        }
        dialog = new AlertDialog.Builder(this.context)
                .setTitle(R.string.str_select_time)
                .setView(view)
                .setPositiveButton(R.string.btn_confirm, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isAppointment) {
                                    startTime.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                    startTime.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                } else {
                                    // Items have the form HH:00-HH:59. For example, "09:00-09:59"
                                    // sets the start to 09:00 and the end to 09:59; seconds stay
                                    // at 0 and 59 from creation.
                                    String[] times = timeRangeView
                                            .getSeletedItem().split("-");
                                    startTime.set(Calendar.HOUR_OF_DAY,Integer.parseInt(times[0].split(":")[0]));
                                    startTime.set(Calendar.MINUTE,Integer.parseInt(times[0]
                                            .split(":")[1]));
                                    endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[1]
                                            .split(":")[0]));
                                    endTime.set(Calendar.MINUTE,
                                            Integer.parseInt(times[1].split(":")[1]));
                                }
                                // The listener receives the same Calendar objects this dialog
                                // keeps in its fields.
                                callback.onCalendarSet(startTime, endTime);
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Lists one slot per hour from startTime's hour up to 23, skipping the current hour once half
     * of it has passed. Example: a start of 14:45 gives slots 15:00-15:59 through 23:00-23:59,
     * while 14:10 starts at 14:00-14:59.
     */
    private List<String> buildTimeItems() {
        List<String> items = new ArrayList<>();
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        if (startTime.get(Calendar.MINUTE) >= 30) {
            startHour++;
        }
        for (int i = startHour; i < 24; i++) {
            // Zero-pads single-digit hours, so 9 becomes "09".
            String hour = i < 10 ? "0" + i : String.valueOf(i);
            items.add(String.format("%s:%s-%s:%s", hour, "00", hour, "59"));
        }
        return items;
    }

    public interface OnCalendarSetListener {

        void onCalendarSet(Calendar startTime, Calendar endTime);

    }

}
