/*
 * Runs a cancel listener on the given executor, but only when the finished task was canceled.
 * cancel() clears that listener under the shared lock, so a run that was queued but has not yet
 * started calls nothing.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public class CanceledResultListener<TResult> implements ExecuteResult<TResult> {
    public OnCanceledListener cancelListener;
    public Executor executor;
    /**
     * The caller must set this before the listener is used, because synchronizing on a null
     * reference throws NullPointerException.
     */
    public Object lock;

    @Override
    public void onComplete(Task<TResult> task)
    {
        final TaskImpl<TResult> realTask = (TaskImpl<TResult>)task;
        // Success and failure return here without scheduling anything.
        if (realTask.canceled)
        {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized(lock) {
                        if (cancelListener != null) {
                            cancelListener.onCanceled();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void cancel() {
        synchronized(lock) {
            cancelListener = null;
        }
    }
}
