// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): told the
// chosen time (milliseconds) when the user confirms.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
