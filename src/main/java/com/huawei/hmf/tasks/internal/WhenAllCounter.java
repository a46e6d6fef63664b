/*
 * Counts outcomes from a group of tasks and completes resultTask once expectedCount of them have
 * reported. Each callback increments completedCount under the shared lock before checking, so the
 * counts stay consistent across threads. lock and resultTask must be set before any callback
 * arrives.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

public class WhenAllCounter<TResult> implements OnSuccessListener<TResult>,
        OnFailureListener, OnCanceledListener {

    public int completedCount;
    public int expectedCount;
    public Exception failure;
    public Object lock;
    public TaskImpl<Void> resultTask;
    public boolean cancelled;
    @Override
    public void onCanceled() {
        synchronized (lock) {
            completedCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    // Completes the result task once every expected task has reported back.
    public final void checkCompletion() {
        // Failure takes precedence over cancellation, and cancellation over success: of 3 tasks,
        // one failed and one canceled give an ExecutionException. Reports past expectedCount call
        // the completion methods again, and TaskImpl ignores those repeats.
        if (completedCount >= expectedCount) {
            if (failure != null) {
                this.resultTask.setException(new ExecutionException("a task failed", failure));
            } else if (cancelled) {
                this.resultTask.trySetCanceled();
            } else {
                this.resultTask.setResult(null);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            completedCount++;
            // Only the most recent failure is kept as the cause.
            failure = e;
            checkCompletion();
        }
    }

    @Override
    public void onSuccess(TResult tResult) {
        synchronized (lock) {
            completedCount++;
            checkCompletion();
        }
    }

}
