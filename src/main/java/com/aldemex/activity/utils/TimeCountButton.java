/*
 * Counts down 60 seconds and updates a verification-code button once a second. It sets the text,
 * makes the button unclickable and swaps colours according to mode, then restores the button when
 * the timer finishes. Callers must set button, context and, optionally, mode before start(),
 * because every callback reads them.
 */
package com.aldemex.activity.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.Button;

import com.aldemex.activity.R;

public class TimeCountButton extends CountDownTimer {

    public Button button;
    public Context context;
    /**
     * Defaults to 0, which selects the non-primary colours; only a value equal to MODE_PRIMARY
     * selects the primary scheme.
     */
    public int mode;
    /**
     * Static but not final, so a change here alters the comparison for every instance.
     */
    public static int MODE_PRIMARY = 1;

    /**
     * The base timer counts 60 seconds down in steps of one second, and button and context are
     * public fields that must be set before any callback.
     */
    protected TimeCountButton() {
        super(60000, 1000);
    }

    @Override
    @TargetApi(21)
    public void onTick(long millisUntilFinished){
        button.setClickable(false);//设置不可点击
        // Integer division drops the remainder: 59850 ms left shows 59, and the last tick, under
        // 1000 ms, can show 0.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
        if (mode == MODE_PRIMARY) {
            button.setTextColor(context.getResources().getColor(R.color.F1));
        } else {
            button.setTextColor(context.getResources().getColor(R.color.T3));
        }
        // Elevation exists only from API 21, so it is removed only on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setElevation(0f);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            if (mode == MODE_PRIMARY) {
                button.setBackgroundColor(context.getResources().getColor(R.color.T3));
            } else {
                button.setBackgroundColor(context.getResources().getColor(R.color.F1));
            }
        }
    }

    @Override
    public void onFinish() {
        // Restores the label and clickability. Primary mode ends with a Z1 background and F1 text,
        // and other modes with an F1 background and Z1 text.
        button.setText("获取验证码");
        button.setClickable(true);
        if (mode == MODE_PRIMARY) {
            button.setTextColor(context.getResources().getColor(R.color.F1));
        } else {
            button.setTextColor(context.getResources().getColor(R.color.Z1));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            if (mode == MODE_PRIMARY) {
                button.setBackgroundColor(context.getResources().getColor(R.color.Z1));
            } else {
                button.setBackgroundColor(context.getResources().getColor(R.color.F1));
            }
        }
    }
}
