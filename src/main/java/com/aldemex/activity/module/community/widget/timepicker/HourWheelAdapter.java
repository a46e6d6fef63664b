/*
 * Builds one-hour range labels for a given day, starting at the next full hour when that day
 * matches today and at midnight otherwise.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourWheelAdapter implements DataWheelAdapter<String, String> {

    public List<String> labels = new ArrayList<>();
    public Calendar calendar;
    public int currentIndex = 0;

    public HourWheelAdapter(Calendar calendar) {
        this.calendar = calendar;
        int start = 0;
        Calendar c = Calendar.getInstance();
        // Only DAY_OF_YEAR is compared, not the year. At 14:20 on a matching day, the list begins
        // at 15, giving 15:00-16:00 through 23:00-24:00.
        if (c.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            start = c.get(Calendar.HOUR_OF_DAY)+1;
        }
        for (int i = start; i < 24; i++) {
            String hour;

            if (i >= 10) {
                hour = i + ":00" + "-" + (i+1) + ":00";
            } else {
                String h1 = (i+1) >= 10 ? String.valueOf(i+1) : "0" + (i+1);
                // Hours below 10 get a leading zero at both ends, so 9 gives 09:00-10:00 and 8
                // gives 08:00-09:00.
                hour = "0" + i + ":00" + "-" + h1 + ":00";
            }


            labels.add(hour);

            Calendar nowC = Calendar.getInstance();
            if (nowC.get(Calendar.HOUR_OF_DAY) == i) {
                currentIndex = i;
            }
        }
    }


    @Override
    public String getItem(int index) {
        String item = "";
        try {
            item = labels.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public int getItemsCount() {
        return labels.size();
    }

    @Override
    public int indexOf(String o) {
        return labels.indexOf(o);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
