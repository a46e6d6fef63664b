package com.aldemex.activity.common.widget.commonview;

import android.content.DialogInterface;

import com.aldemex.activity.common.utils.TimeUtil;

class DatePickedClickListener implements DialogInterface.OnClickListener {
    public DateTimePickerDialog dialog;

    @Override
    public void onClick(DialogInterface dialoger, int which) {
        int year = DateTimePickerDialog.getDatePickerWidget(this.dialog).getYear();
        int month = DateTimePickerDialog.getDatePickerWidget(this.dialog).getMonth();
        int day = DateTimePickerDialog.getDatePickerWidget(this.dialog).getDayOfMonth();
        // Raw Calendar fields: 1 is YEAR, 2 is MONTH, 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY and 12
        // is MINUTE.
        boolean isSameDay = DateTimePickerDialog.getInitialCalendar(this.dialog).get(1) == year && DateTimePickerDialog.getInitialCalendar(this.dialog).get(2) == month && DateTimePickerDialog.getInitialCalendar(this.dialog).get(5) == day;
        // On the initial day the range starts at the initial hour and minute; on any other day it
        // starts at midnight. The end is always 23:59:59.
        DateTimePickerDialog.setStartCalendar(this.dialog, TimeUtil.getCalendar(year, month, day, isSameDay ? DateTimePickerDialog.getInitialCalendar(this.dialog).get(11) : 0, isSameDay ? DateTimePickerDialog.getInitialCalendar(this.dialog).get(12) : 0, 0));
        DateTimePickerDialog.setEndCalendar(this.dialog, TimeUtil.getCalendar(year, month, day, 23, 59, 59));
        if (DateTimePickerDialog.getTimeRangeWheelView(this.dialog) != null) {
            DateTimePickerDialog.getTimeRangeWheelView(this.dialog).setItems(DateTimePickerDialog.getTimeItems(this.dialog));
        }
        // alertDialog must already be built at this point.
        DateTimePickerDialog.getAlertDialog(this.dialog).show();
    }
}
