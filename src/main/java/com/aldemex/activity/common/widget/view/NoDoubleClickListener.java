/*
 * A click reaches onSingleClick only if more than interval milliseconds, 1000 by default, have
 * passed since the last accepted click.
 */
package com.aldemex.activity.common.widget.view;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public int interval = 1000;

    public NoDoubleClickListener() {
    }

    public NoDoubleClickListener(int interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click passes. A click exactly interval ms later
        // is dropped, since the test is strictly greater.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
