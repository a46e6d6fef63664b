/*
 * Returns a new ArrayList holding the same elements as collection, ignoring the task passed in, so
 * later changes to collection don't reach the result.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;

public final class CopyCollectionContinuation implements Continuation{
    public Collection collection;
    @Override
    public Object then(Task task) throws Exception {
        ArrayList taskList = new ArrayList(collection.size());
        taskList.addAll(collection);
        return taskList;
    }
}
