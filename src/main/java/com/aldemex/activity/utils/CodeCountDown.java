package com.aldemex.activity.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down the "get code" button: seconds left, disabled, until it may be tapped again. */
public class CodeCountDown extends CountDownTimer {
    private final TextView view;

    public CodeCountDown(long millisInFuture, long countDownInterval, TextView view, Context context) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("重新获取");
    }
}
