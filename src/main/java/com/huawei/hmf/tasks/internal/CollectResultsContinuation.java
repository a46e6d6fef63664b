/*
 * Builds a new list of each task's result from collection, in iteration order. The task passed to
 * then() is ignored.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectResultsContinuation implements Continuation{
    public Collection collection;
    @Override
    @SuppressWarnings({"unchecked"})
    public Object then(Task task) throws Exception {
        ArrayList results = new ArrayList();
        for (Object t : collection) {
            // A TaskImpl holding an exception throws here, which aborts then().
            results.add(((Task) t).getResult());
        }
        return results;
    }
}
