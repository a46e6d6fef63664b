/*
 * Writes each log line to logcat with a random one-digit prefix before the tag, and the same digit
 * never appears twice in a row.
 */
package com.aldemex.libvanke.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

/**
 * 自定义LogCat实现类
 */
public class CustomLogCatStrategy implements LogStrategy {

    public int lastIndex;

    /**
     * When a draw repeats the last digit, it steps up modulo 10, so 9 after 9 becomes 0. lastIndex
     * starts at 0, so a first draw of 0 gives "1".
     */
    public final String nextSequenceNumber() {
        int random = (int) (Math.random() * 10);
        if (random == lastIndex) {
            int index = random + 1;
            index = index % 10;
            lastIndex = index;
            return String.valueOf(index);
        } else {
            lastIndex = random;
            return String.valueOf(lastIndex);
        }
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Log.println(priority, nextSequenceNumber() + tag, message);
    }
}
