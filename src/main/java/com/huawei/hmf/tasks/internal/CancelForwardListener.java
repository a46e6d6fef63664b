/*
 * Cancels the task held in taskSource when the task this listens on is canceled.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.OnCanceledListener;

public class CancelForwardListener implements OnCanceledListener {

    public TaskImpl taskSource;

    @Override
    public void onCanceled() {
        taskSource.trySetCanceled();
    }
}
