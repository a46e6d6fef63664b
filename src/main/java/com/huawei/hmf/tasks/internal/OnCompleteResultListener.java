/*
 * Wraps an OnCompleteListener so that TaskImpl can call it. On completion it posts a call to the
 * executor, whatever the task's outcome. cancel() sets the listener to null under the lock, so
 * queued runs that start afterwards do nothing.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public class OnCompleteResultListener<TResult> implements ExecuteResult<TResult> {
    public OnCompleteListener<TResult> listener;
    public Executor executor;
    public final Object lock = new Object();

    public OnCompleteResultListener (Executor executor, OnCompleteListener<TResult> listener)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onComplete(final Task<TResult> task)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The lock is held for the whole callback, so cancel() blocks until a running
                // callback returns.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
