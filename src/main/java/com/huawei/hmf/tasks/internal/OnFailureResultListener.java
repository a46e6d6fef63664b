/*
 * Wraps an OnFailureListener for TaskImpl. When a task ends neither successfully nor canceled, the
 * listener receives the task's exception on the given executor. cancel() clears the listener under
 * the same lock, so a queued run that starts afterwards calls nothing.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public class OnFailureResultListener<TResult> implements ExecuteResult<TResult> {

    public OnFailureListener listener;
    public Executor executor;
    public final Object lock = new Object();

    public OnFailureResultListener (Executor executor, OnFailureListener listener)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onComplete(final Task<TResult> task)
    {
        // A canceled task is not successful, so the canceled test keeps cancellation from reaching
        // onFailure.
        if (!task.isSuccessful() && !((TaskImpl)task).canceled)
        {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
