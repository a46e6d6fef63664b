/*
 * Lifecycle that is always running: each listener is told onStart once and is never kept.
 */
package com.sylanor.fragmentevent.lifemanager;

import androidx.annotation.NonNull;

class ApplicationLifecycle implements Lifecycle {

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    public ApplicationLifecycle() {}
}
