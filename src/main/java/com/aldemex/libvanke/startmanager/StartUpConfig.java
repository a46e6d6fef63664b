/*
 * Lazily creates the shared startup thread pool and its thread factory. The pool's core and
 * maximum sizes both equal the processor count, and its queue is unbounded. Core threads may also
 * time out after 60 idle seconds, so an idle pool shrinks to zero threads.
 */
package com.aldemex.libvanke.startmanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StartUpConfig {
    //线程
    public static ExecutorService executor;
    public static ThreadFactory threadFactory;
    /**
     * Read once, when the class is initialised.
     */
    public static int coreCount = Runtime.getRuntime().availableProcessors();

    public static ExecutorService createExecutor() {

        //核心线程数与最大线程数相同，均为CPU核数
        ThreadPoolExecutor executor = new ThreadPoolExecutor(

                coreCount, //corePoolSize  核心线程数
                coreCount,//maxiumnPoolSize 最大线程数
                60, //闲置超时时长
                TimeUnit.SECONDS, //超时单位
                new LinkedBlockingQueue<Runnable>(),//缓存的任务队列 不限制大小
                getThreadFactory());//threadFactory
        //设置核心线程超时
        executor.allowCoreThreadTimeOut(true);
        // getExecutor caches this, so only its first call creates a pool.
        return executor;
    }

    public static ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Each factory numbers its threads from 1; getThreadFactory caches one factory, so
                // numbers keep rising across that factory's threads.
                return new Thread(r, "zze Thread #" + counter.getAndIncrement());
            }
        };
    }

    // 获取线程池
    public static ExecutorService getExecutor() {
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    public static ThreadFactory getThreadFactory() {
        if (threadFactory == null) {
            threadFactory = createThreadFactory();
        }
        return threadFactory;
    }
}
