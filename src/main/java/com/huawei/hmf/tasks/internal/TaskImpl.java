/*
 * Holds one task's outcome (a result, an exception or a cancellation) and the listeners waiting
 * for it. Whichever of setResult, setException and trySetCanceled runs first sets the outcome, and
 * later calls change nothing. That first call sets completed under lock, wakes threads waiting on
 * lock, and hands the task to each queued ExecuteResult, which decides whether to schedule its own
 * callback. A listener added after completion is called at once by addExecuteResult.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Set once, by whichever completion method runs first, and guarded by lock.
     */
    public boolean completed;
    public Exception exception;
    /**
     * Declared volatile, so the listener classes that read it without taking lock see the latest
     * write.
     */
    public volatile boolean canceled;
    public TResult result;
    /**
     * Becomes null after notification; addExecuteResult checks completed under lock, so nothing is
     * added after that point.
     */
    public List<ExecuteResult<TResult>> listeners = new ArrayList<ExecuteResult<TResult>>();
    public final Object lock = new Object();

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.uiThread(), listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        Executor executor = TaskExecutors.uiThread();
        return addExecuteResult(new OnFailureResultListener<TResult>(executor, listener));
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // A failed task rethrows its exception wrapped in a RuntimeException; a canceled task
            // returns result, which stays null because only setResult assigns it.
            if (exception != null) {
                throw new RuntimeException (exception);
            }
            return result;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized(lock) {
            return completed && !canceled && exception == null;
        }
    }

    // Queues the listener, or runs it at once when the task is already complete.
    public Task<TResult>  addExecuteResult(ExecuteResult<TResult> result)
    {
        boolean done;
        synchronized(lock) {
            done = isComplete();
            if (!done) {
                listeners.add(result);
            }
        }
        // The late listener is called outside lock, so its callback doesn't run while this task's
        // lock is held.
        if (done) {
            result.onComplete(this);
        }
        return this;
    }

    public final void setException (Exception exception)
    {
        synchronized(lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.exception = exception;
            lock.notifyAll();
            // Listeners are notified while lock is held, so one whose executor runs the work
            // inline on this thread still holds this task's lock.
            notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized(lock)
        {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final boolean trySetCanceled() {
        synchronized(lock)
        {
            if (completed)
            {
                // Returns false and leaves the task unchanged when another completion came first.
                return false;
            }
            completed = true;
            canceled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addExecuteResult(new OnCompleteResultListener<TResult>(executor, listener));
    }

    public Task<TResult> addOnSuccessListener(Executor executor,
                                              OnSuccessListener<TResult> listener) {
        return addExecuteResult(new OnSuccessResultListener<TResult>(executor, listener));
    }

    public final void notifyListeners() {
        synchronized(lock) {
            for (ExecuteResult<TResult> callback : listeners) {
                try {
                    // A RuntimeException from any listener ends the loop, so later listeners are
                    // not notified and listeners is not set to null.
                    callback.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            // Discard listeners after they've been notified.
            listeners = null;
        }
    }
}
