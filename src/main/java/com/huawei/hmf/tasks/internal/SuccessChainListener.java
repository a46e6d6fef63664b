/*
 * Passes a successful task's result to the success continuation, which returns a follow-up task.
 * taskSource then takes that task's result, cancellation or exception. If the continuation throws
 * or returns null, taskSource fails at once.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.SuccessContinuation;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

public class SuccessChainListener implements OnSuccessListener<Object> {

    public SuccessContinuation successContinuation;
    public TaskImpl taskSource;

    @Override
    public void onSuccess(Object t) {
        Task task;

        try {
            // Only Exception is caught, so an Error thrown by the continuation propagates to
            // whoever delivered onSuccess.
            task = successContinuation.then(t);
        }
        catch (Exception e) {
            taskSource.setException(e);
            return;
        }

        if (task == null) {
            taskSource.setException(new NullPointerException("SuccessContinuation returned null"));
            return;
        }

        // Forward the outcome of the returned task to the source task.
        OnCompleteListener listener = new OnCompleteListener() {

            @Override
            public void onComplete(Task task) {
                // Cancellation is tested before the exception, so a canceled follow-up task
                // cancels taskSource rather than failing it.
                if (task.isSuccessful()) {
                    taskSource.setResult(task.getResult());
                }
                else if (((TaskImpl)task).canceled) {
                    taskSource.trySetCanceled();
                } else {
                    taskSource.setException(task.getException());
                }
            }
        };
        ((TaskImpl<Object>)task).addOnCompleteListener(TaskExecutors.immediate(), listener);
    }

}
