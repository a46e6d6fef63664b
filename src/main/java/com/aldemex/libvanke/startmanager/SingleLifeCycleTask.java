package com.aldemex.libvanke.startmanager;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SingleLifeCycleTask extends Task {
    // 待执行的任务，使用线程安全的List保存
    public CopyOnWriteArrayList<Runnable> runnables;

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
