/*
 * Wraps an OnSuccessListener for TaskImpl. When a task completes successfully, the listener
 * receives its result on the given executor. cancel() clears the listener under the same lock, so
 * a queued run that starts later does nothing.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public class OnSuccessResultListener<TResult> implements ExecuteResult<TResult> {
    public OnSuccessListener<TResult> listener;
    public Executor executor;
    public final Object lock = new Object();

    public OnSuccessResultListener (Executor executor, OnSuccessListener<TResult> listener)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onComplete(final Task<TResult> task)
    {
        if (task.isSuccessful() && !((TaskImpl)task).canceled)
        {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The lock is held for the whole call, so cancel() waits until a running
                    // onSuccess returns.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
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
