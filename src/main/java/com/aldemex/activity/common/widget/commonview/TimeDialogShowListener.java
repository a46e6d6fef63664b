/*
 * When the dialog shows, takes over its positive button so that a press copies the chosen time
 * into the dialog's start calendar (and, for a range, its end calendar), hands both calendars to
 * its calendar-set listener, then dismisses the dialog. Both fields must be set before the dialog
 * is shown.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.DialogInterface;
import android.view.View;

class TimeDialogShowListener implements DialogInterface.OnShowListener {
    public DateTimePickerDialog dialog;
    public boolean useTimePicker;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE; a listener set on the button itself replaces the
        // default click handling, so the dismiss below is needed.
        DateTimePickerDialog.getAlertDialog(this.dialog).getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeDialogShowListener.this.useTimePicker) {
                    // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; only the start
                    // calendar changes in this mode.
                    DateTimePickerDialog.getStartCalendar(TimeDialogShowListener.this.dialog).set(11, DateTimePickerDialog.getTimePicker(TimeDialogShowListener.this.dialog).getCurrentHour().intValue());
                    DateTimePickerDialog.getStartCalendar(TimeDialogShowListener.this.dialog).set(12, DateTimePickerDialog.getTimePicker(TimeDialogShowListener.this.dialog).getCurrentMinute().intValue());
                } else {
                    // The selected item is read as "HH:mm-HH:mm", so "09:00-10:30" sets the start
                    // to 9:00 and the end to 10:30.
                    String[] time = DateTimePickerDialog.getTimeRangeWheelView(TimeDialogShowListener.this.dialog).getSeletedItem().split("-");
                    DateTimePickerDialog.getStartCalendar(TimeDialogShowListener.this.dialog).set(11, Integer.parseInt(time[0].split(":")[0]));
                    DateTimePickerDialog.getStartCalendar(TimeDialogShowListener.this.dialog).set(12, Integer.parseInt(time[0].split(":")[1]));
                    DateTimePickerDialog.getEndCalendar(TimeDialogShowListener.this.dialog).set(11, Integer.parseInt(time[1].split(":")[0]));
                    DateTimePickerDialog.getEndCalendar(TimeDialogShowListener.this.dialog).set(12, Integer.parseInt(time[1].split(":")[1]));
                }
                DateTimePickerDialog.getCalendarSetListener(TimeDialogShowListener.this.dialog).onCalendarSet(DateTimePickerDialog.getStartCalendar(TimeDialogShowListener.this.dialog), DateTimePickerDialog.getEndCalendar(TimeDialogShowListener.this.dialog));
                DateTimePickerDialog.getAlertDialog(TimeDialogShowListener.this.dialog).dismiss();
            }
        });
    }
}
