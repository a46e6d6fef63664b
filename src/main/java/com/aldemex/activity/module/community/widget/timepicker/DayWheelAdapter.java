/*
 * Turns a list of Calendars into wheel labels: the entry on the current date shows 今天 and every
 * other entry shows a yyyy-MM-dd string. getCalendars returns the same list, so callers can map a
 * label index back to its Calendar.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import com.aldemex.activity.common.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayWheelAdapter implements DataWheelAdapter<Calendar, String> {


    public List<String> labels = new ArrayList<>();
    public List<Calendar> calendars;

    public DayWheelAdapter(List<Calendar> days) {
        calendars = days;
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < days.size(); i++) {
            String data = TimeUtil.formatDate(days.get(i).getTime(), "yyyy-MM-dd");
            // Both sides are compared as formatted day strings, so the time of day is ignored.
            String today = TimeUtil.formatDate(c.getTime(), "yyyy-MM-dd");
            if (today.equals(data)) {
                labels.add("今天");
            } else {
                labels.add(data);
            }
        }
    }

    public List<Calendar> getCalendars() {
        return calendars;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < labels.size()) {
            return labels.get(index);
        }
        // An out-of-range index, negative ones included, gives an empty label instead of throwing.
        return "";
    }

    @Override
    public int getItemsCount() {
        return labels.size();
    }

    @Override
    public int indexOf(String o) {
        return labels.indexOf(o);
    }
}
