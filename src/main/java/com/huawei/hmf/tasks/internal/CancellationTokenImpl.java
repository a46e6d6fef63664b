/*
 * Keeps a cancel flag and a list of callbacks. register either runs the callback straight away,
 * when cancellation was already requested, or stores it under the lock for later.
 */
package com.huawei.hmf.tasks.internal;

import com.huawei.hmf.tasks.CancellationToken;

import java.util.ArrayList;
import java.util.List;

public class CancellationTokenImpl extends CancellationToken {

    public final List<Runnable> callbacks = new ArrayList<Runnable>();
    public final Object lock = new Object();
    public boolean canceled = false;

    @Override
    public boolean isCancellationRequested() {
        return this.canceled;
    }

    @Override
    public CancellationToken register(Runnable callback) {
        synchronized (lock) {
            // Run at once when already canceled, otherwise keep it for later.
            if (canceled) {
                // The callback runs on the registering thread while the lock is still held.
                callback.run();
            } else {
                callbacks.add(callback);
            }
        }

        return this;
    }

}
