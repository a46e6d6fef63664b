/*
 * Helpers for running work as a task and for reading a finished task. callOnExecutor submits a
 * Callable and returns a task completed with its value or its exception. awaitResult turns a
 * finished task into its value or an ExecutionException. BlockingWaitListener releases a one-count
 * latch on any of the three outcomes.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class TaskUtils {
    public <TResult>Task<TResult> callOnExecutor(Executor executor,
                                                 final Callable<TResult> callable)
    {
        final TaskCompletionSource<TResult> taskCompletionSource =
                new TaskCompletionSource<TResult>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        taskCompletionSource.setResult(callable.call());
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    }
                }
            });
        }
        catch (Exception e) {
            taskCompletionSource.setException(e);
        }
        return taskCompletionSource.getTask();
    }
    public final <TResult> TResult awaitResult(Task<TResult> task) throws ExecutionException {
        // For TaskImpl, an incomplete or canceled task also fails this check, and getException
        // supplies null as the cause.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static class BlockingWaitListener<TResult> implements OnSuccessListener<TResult>,
            OnFailureListener, OnCanceledListener {

        /**
         * With a count of one, the first outcome reported releases any thread waiting on the
         * latch, and later countDown calls have no effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }
}
