// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview; jcenter only, not on Maven Central): keeps the
// config the wheels are built from.
package com.jzxiang.pickerview.data.source;

import com.jzxiang.pickerview.config.PickerConfig;

public class TimeRepository {
    private final PickerConfig config;

    public TimeRepository(PickerConfig config) {
        this.config = config;
    }

    public PickerConfig getConfig() {
        return config;
    }
}
