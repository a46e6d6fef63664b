// Stand-in for Alibaba Alpha's Task (com.alibaba.android.alpha; not on Maven Central): one startup
// step of a task graph. It runs once all the tasks it comes after have finished, on the main
// thread or a worker thread as asked, then lets its successors go.
package com.alibaba.android.alpha;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Task {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final String name;
    private final boolean inUiThread;
    private final List<Task> successors = new ArrayList<>();
    private int waitingFor;
    private OnTaskFinishListener finishListener;

    public interface OnTaskFinishListener {
        void onTaskFinish(String taskName);
    }

    public Task(String name) {
        this(name, false);
    }

    public Task(String name, boolean isInUiThread) {
        this.name = name;
        this.inUiThread = isInUiThread;
    }

    public abstract void run();

    public String getName() {
        return name;
    }

    public boolean isInUiThread() {
        return inUiThread;
    }

    void setOnTaskFinishListener(OnTaskFinishListener listener) {
        finishListener = listener;
    }

    /** This task waits for the given one. */
    synchronized void addPredecessor(Task task) {
        waitingFor++;
        task.successors.add(this);
    }

    synchronized void predecessorDone() {
        if (--waitingFor == 0) start();
    }

    public synchronized void start() {
        Runnable body = () -> {
            run();
            finished();
        };
        if (inUiThread) {
            if (Looper.myLooper() == Looper.getMainLooper()) body.run();
            else new Handler(Looper.getMainLooper()).post(body);
        } else {
            WORKERS.execute(body);
        }
    }

    private void finished() {
        if (finishListener != null) finishListener.onTaskFinish(name);
        List<Task> next;
        synchronized (this) {
            next = new ArrayList<>(successors);
        }
        for (Task task : next) task.predecessorDone();
    }
}
