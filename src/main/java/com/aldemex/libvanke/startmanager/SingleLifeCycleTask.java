package com.aldemex.libvanke.startmanager;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SingleLifeCycleTask extends Task {
    // 待执行的任务，使用线程安全的List保存
    public static final int STATE_STOPPED = 0;
    public static final int STATE_STARTED = 1;

    public CopyOnWriteArrayList<Runnable> runnables = new CopyOnWriteArrayList<>();
    public final String name;
    private volatile int state = STATE_STOPPED;

    public SingleLifeCycleTask(String name) {
        this.name = name;
    }

    /** Started: the work held back until now runs on the main thread. */
    public synchronized void start() {
        state = STATE_STARTED;
        DrainTasksRunnable drain = new DrainTasksRunnable();
        drain.task = this;
        mainHandler.post(drain);
    }

    public void stop() {
        state = STATE_STOPPED;
    }

    public boolean isStarted() {
        return state == STATE_STARTED;
    }

    /** Runs now when the task is in that state, else when it is next started. */
    public void runOnState(int wanted, Runnable runnable) {
        boolean now;
        synchronized (this) {
            now = state == wanted;
            if (!now) {
                runnables.add(runnable);
            }
        }
        if (now) {
            runnable.run();
        }
    }

    /**
     * 从末尾开始依次执行并移除保存的任务
     */
    public final void runAll() {
        // The last-added runnable runs first. Runnables added during a run are drained too,
        // because emptiness is rechecked on each pass.
        while (!runnables.isEmpty()) {
            Runnable runnable = runnables.get(runnables.size() - 1);
            runnable.run();
            // 将已经执行的从队中取出
            runnables.remove(runnable);
        }
    }

    /**
     * 执行指定任务中保存的所有任务
     *
     * @param task 任务
     */
    public static void runTask(SingleLifeCycleTask task) {
        task.runAll();
    }

}
