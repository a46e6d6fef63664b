package com.aldemex.libvanke.startmanager;

 /**
  * Runnable that drains the stored runnables of task, which must be set before run.
  */
 class SingleLifeCycleTask$1 implements Runnable {
    public SingleLifeCycleTask task;

    @Override
    public void run() {
        SingleLifeCycleTask.runTask(task);
    }
}
