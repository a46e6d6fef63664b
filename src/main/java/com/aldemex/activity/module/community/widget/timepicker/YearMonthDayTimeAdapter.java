/*
 * Lists days from today forward for the day wheel: item 0 reads 今天 and item k is the date k days
 * later, written with year, month and day markers. getYear, getMonth and getDay parse that text
 * back into numbers and answer 今天 with the current date's fields, so the dialog's date comes from
 * the same text the wheel shows.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import android.content.Context;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;

import java.util.Calendar;
import java.util.Date;

public class YearMonthDayTimeAdapter extends AbstractWheelTextAdapter {

    public String format = "%2d年%2d月%2d日";

    /**
     * Set from the constructor argument; AldemexTimeWheel passes dayCount, or 31 when dayCount is
     * 0.
     */
    public int itemCount;



    public YearMonthDayTimeAdapter(Context context, int itemRset) {
        super(context);
        itemCount = itemRset;

        init();
    }

    public final void init() {

    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }

    /**
     * An index outside 0 to getItemsCount() - 1 returns null, and the getters below then throw.
     */
    @Override
    public CharSequence getItemText(int index) {
        if (index == 0) {
            return "今天";
        } else if (index > 0 && index < getItemsCount()) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Adding to DAY_OF_MONTH rolls over into the next month and year, so index 3 on the
            // 30th of a 31-day month lands on the 2nd of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, index);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String text = String.format(format, year, month, day);
            return text;
        } else {
            return null;
        }


    }

    public int getYear(int index) {
        String timeStr = getItemText(index).toString();
        if (timeStr.equals("今天")) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.YEAR);
        }

        // %2d pads single digits with a space, so month 3 becomes " 3"; splitting on the three
        // markers gives the year, month and day parts, and trim removes the padding.
        String split[] = timeStr.split("年|月|日");
        return Integer.valueOf(split[0].trim());

    }

    public int getMonth(int index) {

        String timeStr = getItemText(index).toString();
        if (timeStr.equals("今天")) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.MONTH) + 1;
        }

        String split[] = timeStr.split("年|月|日");
        return Integer.valueOf(split[1].trim());
    }

    public int getDay(int index) {
        String timeStr = getItemText(index).toString();
        if (timeStr.equals("今天")) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_MONTH);
        }
        String split[] = timeStr.split("年|月|日");
        return Integer.valueOf(split[2].trim());

    }
}
