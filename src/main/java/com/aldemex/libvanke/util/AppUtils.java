/*
 * Exposes the library application's context and schedules work on one main-thread Handler. The
 * delayed-post aliases all share that handler, so removeCallbacks cancels runnables posted through
 * any of them.
 */
package com.aldemex.libvanke.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aldemex.libvanke.LibApplication;

/**
 * 应用 Context 与主线程任务
 */
public class AppUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return LibApplication.getContext();
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    /**
     * 已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers detects the main thread. There the runnable runs inline, in order with
        // the caller; elsewhere it queues behind pending main-thread messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
