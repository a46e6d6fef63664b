// Stand-in for the public API of Huawei HMF tasks (com.huawei.hmf.tasks; Huawei repository only),
// which the tree's own com.huawei.hmf.tasks.internal classes implement.
// Where listeners run: on the calling thread, or posted to the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    private static final Executor IMMEDIATE = Runnable::run;
    private static final Executor UI = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }

    public static Executor immediate() {
        return IMMEDIATE;
    }

    public static Executor uiThread() {
        return UI;
    }
}
