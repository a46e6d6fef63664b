package com.aldemex.activity.common.widget.commonview;

import android.content.DialogInterface;
import android.view.View;

class DateTimePickerDialog$2 implements DialogInterface.OnShowListener {
    public DateTimePickerDialog dialog;
    public boolean useTimePicker;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE. Replacing the button's own click listener stops
        // the automatic dismiss, so the dialog closes only through dismiss() below.
        DateTimePickerDialog.getAlertDialog(this.dialog).getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DateTimePickerDialog$2.this.useTimePicker) {
                    // With the time picker only the start changes; the end keeps 23:59:59 from the
                    // date step.
                    DateTimePickerDialog.getStartCalendar(DateTimePickerDialog$2.this.dialog).set(11, DateTimePickerDialog.getTimePicker(DateTimePickerDialog$2.this.dialog).getCurrentHour().intValue());
                    DateTimePickerDialog.getStartCalendar(DateTimePickerDialog$2.this.dialog).set(12, DateTimePickerDialog.getTimePicker(DateTimePickerDialog$2.this.dialog).getCurrentMinute().intValue());
                } else {
                    // Parses the "HH:00-HH:59" items from buildTimeItems. For example,
                    // "15:00-15:59" gives a start of 15:00 and an end of 15:59. The seconds keep
                    // their earlier values, 0 and 59.
                    String[] time = DateTimePickerDialog.getTimeRangeWheelView(DateTimePickerDialog$2.this.dialog).getSeletedItem().split("-");
                    DateTimePickerDialog.getStartCalendar(DateTimePickerDialog$2.this.dialog).set(11, Integer.parseInt(time[0].split(":")[0]));
                    DateTimePickerDialog.getStartCalendar(DateTimePickerDialog$2.this.dialog).set(12, Integer.parseInt(time[0].split(":")[1]));
                    DateTimePickerDialog.getEndCalendar(DateTimePickerDialog$2.this.dialog).set(11, Integer.parseInt(time[1].split(":")[0]));
                    DateTimePickerDialog.getEndCalendar(DateTimePickerDialog$2.this.dialog).set(12, Integer.parseInt(time[1].split(":")[1]));
                }
                DateTimePickerDialog.getCalendarSetListener(DateTimePickerDialog$2.this.dialog).onCalendarSet(DateTimePickerDialog.getStartCalendar(DateTimePickerDialog$2.this.dialog), DateTimePickerDialog.getEndCalendar(DateTimePickerDialog$2.this.dialog));
                DateTimePickerDialog.getAlertDialog(DateTimePickerDialog$2.this.dialog).dismiss();
            }
        });
    }
}
