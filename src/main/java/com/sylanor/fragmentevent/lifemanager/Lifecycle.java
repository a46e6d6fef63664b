/*
 * Source of lifecycle events that accepts listeners to notify.
 */
package com.sylanor.fragmentevent.lifemanager;

import androidx.annotation.NonNull;

public interface Lifecycle {
    void addListener(@NonNull LifecycleListener listener);
}
