/*
 * Fails taskSource with the exception reported by the task this listens on.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.OnFailureListener;

public class FailureForwardListener implements OnFailureListener {

    public TaskImpl taskSource;

    @Override
    public void onFailure(Exception e) {
        taskSource.setException(e);
    }

}
