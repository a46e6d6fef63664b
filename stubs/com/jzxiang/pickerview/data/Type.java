// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): the fields a
// picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY_HOUR
}
