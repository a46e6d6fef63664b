// Stand-in for the public API of Huawei HMF tasks (com.huawei.hmf.tasks; Huawei repository only),
// which the tree's own com.huawei.hmf.tasks.internal classes implement.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
