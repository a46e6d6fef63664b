package com.aldemex.activity.module.community.widget.timepicker;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * dayCount 0 is turned into 31 days by AldemexTimeWheel; hourCount 24 gives one time item per hour.
 */
public class AldemexPickerConfig extends PickerConfig {
    public boolean fakeBold = false;
    /**
     * Copied from the base field when the object is built, so a later change to that field leaves
     * it as it was.
     */
    public float selectedTextSize = mWheelTVSize;
    public boolean showDayMinute = true;
    public int dayCount = 0;
    public int hourCount = 24;
}
