/*
 * Drives two AldemexWheels inside the picker layout, one listing days from today on and one
 * listing times of day, and gives the dialog the selected year, month, day, hour and minute. The
 * constructor binds both views, fills each with its adapter and sets the starting items: tomorrow
 * on the day wheel and the hour after the current one on the time wheel. Two scroll listeners
 * share currentHour so that, whichever wheel stops last, today is never paired with an hour at or
 * before the current one.
 */
package com.aldemex.activity.module.community.widget.timepicker;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.OnWheelScrollListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.aldemex.activity.R;

import java.util.Calendar;
import java.util.Date;

public class AldemexTimeWheel {

    public TimeRepository repository;
    public AldemexPickerConfig config;


    public AldemexWheel yearMonthDayWheel;
    public YearMonthDayTimeAdapter yearMonthDayAdapter;

    public AldemexWheel dayMinuteWheel;
    public HourMinuteTimeAdapter hourMinuteAdapter;

    /**
     * Captured once in initHourMinute and not refreshed, so a dialog left open past the hour keeps
     * the earlier limit.
     */
    public int currentHour = 0;
    public Context context;

    public AldemexTimeWheel(View view, AldemexPickerConfig config) {
        this.config = config;
        repository = new TimeRepository(config);
        context = view.getContext();
        init(view);
    }


    public void init(View view) {
        bindViews(view);
        initYearMonthDay();
        initHourMinute();
    }

    public final void bindViews(View view) {
        yearMonthDayWheel = (AldemexWheel) view.findViewById(R.id.year_month_day);
        dayMinuteWheel = (AldemexWheel) view.findViewById(R.id.day_minute);

        // These listener fields are set by field initializers, which Java runs before the
        // constructor body, so they are non-null here.
        yearMonthDayWheel.addChangingListener(yearMonthDayListener);
        dayMinuteWheel.addChangingListener(dayMinuteListener);

        if (!config.showDayMinute) {
            dayMinuteWheel.setVisibility(View.GONE);
        }
    }

    public final void initYearMonthDay() {
        yearMonthDayAdapter = new YearMonthDayTimeAdapter(context,
                config.dayCount == 0 ? 31 : config.dayCount);

        yearMonthDayAdapter.setConfig(config);
        yearMonthDayWheel.setConfig(config);

        yearMonthDayWheel.setViewAdapter(yearMonthDayAdapter);

        // Item 1 is tomorrow, so the starting pair of day and time lies in the future.
        yearMonthDayWheel.setCurrentItem(1);

        yearMonthDayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // today cannot be combined with an hour that has already begun
                if (dayMinuteWheel.getCurrentItem() <= currentHour && wheel.getCurrentItem() == 0) {
                    dayMinuteWheel.setCurrentItem(currentHour + 1, true);
                }

            }
        });
    }

    public final void initHourMinute() {
        // Spans 24 hours split into hourCount items; with the default of 24, each item index
        // equals its hour, which the comparisons with currentHour rely on.
        hourMinuteAdapter = new HourMinuteTimeAdapter(context, 24, config.hourCount);

        hourMinuteAdapter.setConfig(config);
        dayMinuteWheel.setConfig(config);
        dayMinuteWheel.setViewAdapter(hourMinuteAdapter);

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // At 14:20, for example, currentHour is 14 and the wheel starts on item 15, which shows
        // 15:00.
        dayMinuteWheel.setCurrentItem(currentHour + 1);

        dayMinuteWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // With today on the day wheel at 14:20, stopping on item 12 moves the wheel to
                // item 15; on any later day, item 12 stays.
                if (wheel.getCurrentItem() <= currentHour) {
                    if (yearMonthDayWheel.getCurrentItem() == 0) {
                        dayMinuteWheel.setCurrentItem(currentHour + 1, true);
                    }
                }
            }
        });

    }


    public OnWheelChangedListener yearMonthDayListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            onYearMonthDayChanged();
        }
    };

    public OnWheelChangedListener dayMinuteListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            onDayMinuteChanged();
        }
    };


    public final void onYearMonthDayChanged() {

    }

    public final void onDayMinuteChanged() {

    }


    /**
     * Each getter maps the wheel's current item through its adapter, so the values follow whatever
     * item the user last settled on.
     */
    public int getDay() {
        int currentIndex = yearMonthDayWheel.getCurrentItem();
        return yearMonthDayAdapter.getDay(currentIndex);
    }

    public int getHour() {
        int currentIndex = dayMinuteWheel.getCurrentItem();
        return hourMinuteAdapter.getHour(currentIndex);
    }

    public int getMinute() {
        int currentIndex = dayMinuteWheel.getCurrentItem();
        return hourMinuteAdapter.getMinute(currentIndex);
    }

    public int getMonth() {
        int currentIndex = yearMonthDayWheel.getCurrentItem();
        return yearMonthDayAdapter.getMonth(currentIndex);
    }

    public int getYear() {
        int currentIndex = yearMonthDayWheel.getCurrentItem();
        return yearMonthDayAdapter.getYear(currentIndex);
    }
}
