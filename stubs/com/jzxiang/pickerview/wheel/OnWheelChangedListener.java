// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): told when
// a wheel's current item changes.
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
