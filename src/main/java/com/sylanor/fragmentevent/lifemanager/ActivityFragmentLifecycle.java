/*
 * Keeps a started/destroyed state for one host and pushes each change to its registered listeners;
 * a listener added late is first told the current state, so it never misses a transition that
 * already happened.
 */
package com.sylanor.fragmentevent.lifemanager;

import androidx.annotation.NonNull;

import com.sylanor.fragmentevent.util.Utils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class ActivityFragmentLifecycle implements Lifecycle {
    /**
     * Backed by a WeakHashMap, so listeners are held only weakly and drop out once nothing else
     * references them.
     */
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    public ActivityFragmentLifecycle() {}

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);

        // Destroyed is checked first because destroy() leaves isStarted unchanged.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void destroy() {
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : Utils.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : Utils.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Utils.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
