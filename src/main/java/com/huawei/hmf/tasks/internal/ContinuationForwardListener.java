/*
 * Applies the continuation to a finished task and completes taskSource with its return value, or
 * with the exception it throws. A canceled input cancels taskSource without running the
 * continuation.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

public class ContinuationForwardListener implements OnCompleteListener<Object> {

    public TaskImpl taskSource;
    public Continuation continuation;

    @Override
    public void onComplete(Task<Object> t) {
        if (((TaskImpl)t).canceled) {
            taskSource.trySetCanceled();
            return;
        }
        try {
            Object result = continuation.then(t);
            taskSource.setResult(result);
        }
        catch (Exception e) {
            taskSource.setException(e);
        }
    }

}
