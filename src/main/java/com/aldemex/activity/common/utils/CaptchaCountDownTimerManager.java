/*
 * One CountDownTimer, built in the constructor, drives the button. Each tick writes the rounded-up
 * seconds into the TextView and checks how much time has passed. Finishing re-enables the button.
 * fireCallback guards the callback with callbackFired, which startTimer clears, so each run calls
 * it at most once, whether the threshold or the end comes first. cancelTimer stops the timer and
 * restores the button straight away without firing the callback.
 */
package com.aldemex.activity.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.aldemex.activity.common.itfc.SimpleCallback;

/**
 * Counts down the "send captcha" button: the button shows the seconds left and stays disabled
 * until the end. Once callbackSeconds have passed the callback fires once (callers then offer
 * the voice captcha).
 */
public class CaptchaCountDownTimerManager {

    private final TextView textView;
    private final long callbackSeconds;
    private final SimpleCallback callback;
    private final CountDownTimer timer;
    private boolean callbackFired;

    public CaptchaCountDownTimerManager(Context context, TextView textView, final long totalSeconds,
                                        long intervalSeconds, long callbackSeconds, SimpleCallback callback) {
        this.textView = textView;
        this.callbackSeconds = callbackSeconds;
        this.callback = callback;
        this.timer = new CountDownTimer(totalSeconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms left shows 60s, and 58,999 ms shows 59s,
                // so the last second reads 1s, not 0s.
                long left = (millisUntilFinished + 999) / 1000;
                if (textView != null) {
                    textView.setEnabled(false);
                    textView.setText(left + "s");
                }
                // Elapsed whole seconds against the threshold: with totalSeconds 60 and
                // callbackSeconds 30, the callback fires on the first tick that shows 30s or less.
                if (totalSeconds - left >= CaptchaCountDownTimerManager.this.callbackSeconds) {
                    fireCallback();
                }
            }

            @Override
            public void onFinish() {
                fireCallback();
                resetText();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void fireCallback() {
        if (!callbackFired && callback != null) {
            callbackFired = true;
            callback.onCallback(null);
        }
    }

    private void resetText() {
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText("重新获取");
        }
    }

    public void startTimer() {
        callbackFired = false;
        timer.start();
    }

    public void cancelTimer() {
        timer.cancel();
        resetText();
    }
}
