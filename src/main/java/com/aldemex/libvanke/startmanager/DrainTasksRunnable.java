/*
 * Posted by SingleLifeCycleTask.start to run all the task's held runnables.
 */
package com.aldemex.libvanke.startmanager;

 class DrainTasksRunnable implements Runnable {
    public SingleLifeCycleTask task;

    @Override
    public void run() {
        SingleLifeCycleTask.runTask(task);
    }
}
