// Stand-in for the public API of Huawei HMF tasks (com.huawei.hmf.tasks; Huawei repository only),
// which the tree's own com.huawei.hmf.tasks.internal classes implement.
package com.huawei.hmf.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
