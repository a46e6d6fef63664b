// Stand-in for the public API of Huawei HMF tasks (com.huawei.hmf.tasks; Huawei repository only),
// which the tree's own com.huawei.hmf.tasks.internal classes implement.
// The producer side of a task: its result, failure or cancellation is set here. The task is the
// tree's own com.huawei.hmf.tasks.internal.TaskImpl, reached by name so this file builds without it.
package com.huawei.hmf.tasks;

import java.lang.reflect.InvocationTargetException;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task;

    @SuppressWarnings("unchecked")
    public TaskCompletionSource() {
        try {
            task = (Task<TResult>) Class.forName("com.huawei.hmf.tasks.internal.TaskImpl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Task<TResult> getTask() {
        return task;
    }

    private Object call(String name, Class<?> type, Object arg) {
        try {
            return type == null ? task.getClass().getMethod(name).invoke(task)
                    : task.getClass().getMethod(name, type).invoke(task, arg);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setResult(TResult result) {
        call("setResult", Object.class, result);
    }

    public void setException(Exception exception) {
        call("setException", Exception.class, exception);
    }

    public boolean trySetCanceled() {
        return (Boolean) call("trySetCanceled", null, null);
    }
}
