/*
 * When a task completes, runs the continuation, which must return a second task. taskSource is
 * then completed with that second task's outcome: its result, its cancellation or its exception.
 * If the continuation throws or returns null, taskSource fails at once.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

public class ContinuationChainListener implements OnCompleteListener<Object> {
    public Continuation continuation;
    public TaskImpl taskSource;

    @Override
    public void onComplete(Task<Object> task) {
        Task returned;
        try {
            // If the return value is not a Task, the cast throws ClassCastException, and the catch
            // below sends it to setException.
            returned = (Task)continuation.then(task);
        }
        catch (Exception e) {
            taskSource.setException(e);
            return;
        }

        if (returned == null) {
            taskSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        // Forward the outcome of the returned task to the source task.
        OnCompleteListener listener = new OnCompleteListener<Object>(){

            @Override
            public void onComplete(Task<Object> task) {
                // A canceled task is never successful, so cancellation reaches the next test
                // rather than this branch.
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
        ((TaskImpl<Object>)returned).addOnCompleteListener(TaskExecutors.immediate(), listener);
    }
}
