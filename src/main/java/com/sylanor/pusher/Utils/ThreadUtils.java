/*
 * Runs tasks on one shared thread pool that is created lazily as a cached pool.
 */
package com.sylanor.pusher.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static volatile ExecutorService executor;

    /**
     * Double-checked locking on the volatile field makes sure only one pool is created when
     * several threads race on first use.
     */
    public static void execute(Runnable runnable) {
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null)
                    executor =  Executors.newCachedThreadPool();
            }
        }
        executor.execute(runnable);
    }
}
