/*
 * Holds the shared executor and main-thread Handler, created when the class loads and used by
 * subclasses.
 */
package com.aldemex.libvanke.startmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public abstract class Task {
    //定义一个线程池
    public static ExecutorService executor = StartUpConfig.getExecutor();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

}
