/*
 * Callbacks a lifecycle sends as its host starts, stops or is destroyed.
 */
package com.sylanor.fragmentevent.lifemanager;

public interface LifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
