/*
 * Feeds a wheel picker with a run of consecutive days starting today. initData builds a Day for
 * each offset, holding a weekday name, an MM-dd label and a yyyy-MM-dd value. getItem shows the
 * first two, and getItemText returns the third. When isTimeOut is set, today is left out, so the
 * first entry is tomorrow and the count drops by one.
 */
package com.fenvotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.view.wheel.adapter.AbstractWheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayArrayAdapter extends AbstractWheelTextAdapter {
    private List<Day> data;
    private boolean isTimeOut;
    private int daysCount;

    public DayArrayAdapter(Context context, Calendar calendar, boolean isTimeOut, int daysCount) {
        super(context, R.layout.layout_wheel_day_item, 0);
        this.isTimeOut = isTimeOut;
        this.daysCount = daysCount;
        setItemTextResource(R.id.tv_monthday);
        initData(calendar, isTimeOut);
    }

    @SuppressLint("SimpleDateFormat")
    private void initData(Calendar calendar, boolean isTimeOut) {
        data = new ArrayList<DayArrayAdapter.Day>();
        int start = isTimeOut ? 1 : 0;
        // With daysCount 7 the offsets run 0..6, giving seven days, or 1..6, giving six when
        // isTimeOut is set. That matches what getItemsCount reports.
        for (int i = start; i < daysCount; i ++) {
            // The clone keeps the passed calendar's settings such as its time zone, but setTime
            // replaces its date with the current moment, so the caller's date does not shift the
            // range.
            Calendar calendar1 = (Calendar) calendar.clone();
            calendar1.setTime(new Date());
            calendar1.add(Calendar.DAY_OF_MONTH, i);
            Day day = new Day();
            // The weekday name is the short form in the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE");
            day.setWeek(dateFormat.format(calendar1.getTime()));
            dateFormat = new SimpleDateFormat("MM-dd");
            day.setDate(dateFormat.format(calendar1.getTime()));
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            day.setData(dateFormat.format(calendar1.getTime()));
            data.add(day);
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView weekday = (TextView) view.findViewById(R.id.tv_weekday);
        TextView monthday = (TextView) view.findViewById(R.id.tv_monthday);
        Day day = data.get(index);
        weekday.setText(day.getWeek());
        // Only the first entry is special: today is labelled "今天" in red. Once today is excluded,
        // the first entry is tomorrow and gets its plain date in grey like the rest.
        if(index == 0){
            monthday.setText(isTimeOut ? day.getDate() : "今天");
            monthday.setTextColor(isTimeOut ? 0xff666666 : 0xffff0000);
        }
        else {
            monthday.setText(day.getDate());
            monthday.setTextColor(0xff666666);
        }
        return view;
    }

    @Override
    public int getItemsCount() {
        return isTimeOut ? daysCount - 1 : daysCount;
    }

    @Override
    public CharSequence getItemText(int index) {
        return data.get(index).getData();
    }

    class Day {
        private String date;
        private String week;
        private String data;

        public String getDate() {
            return date;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public String getWeek() {
            return week;
        }
        public void setWeek(String week) {
            this.week = week;
        }
        public String getData() {
            return data;
        }
        public void setData(String data) {
            this.data = data;
        }
    }
}
