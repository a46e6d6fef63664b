/*
 * Blocking gate whose call() waits until every tag registered through setConfig is marked true, or
 * until the timeout runs out. setConfig stores the tag's state and wakes waiting threads, so a
 * change is seen before the next 500 ms poll ends. The result is the readiness check made after
 * the wait.
 */
package com.aldemex.activity.common.PopupManager;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class PopReadyFuture implements Callable<Boolean> {

    private ConcurrentHashMap<String, Boolean> mReadyMap = new ConcurrentHashMap<>();

    private long mTimeOut = 2 * 1000;

    public PopReadyFuture() {
    }

    private boolean isReadyForPop() {
        boolean allReady = true;
        for ( Map.Entry<String, Boolean> entry : mReadyMap.entrySet()) {
            allReady = allReady & entry.getValue();
        }
        // With no tags registered the gate counts as not ready, even though the loop leaves
        // allReady true.
        return mReadyMap.size() <= 0 ? false : allReady;
    }

    synchronized public void setConfig(String tag, Boolean ready) {
        mReadyMap.put(tag, ready);
        notifyAll();
    }

    /**
     * The timeout is in milliseconds, so passing 2 gives a 2 ms timeout, not 2 s.
     */
    public void setTimeOut(long millis) {
        mTimeOut = millis;
    }

    @Override
    public Boolean call() throws Exception {
        long start = System.currentTimeMillis();
        synchronized (this) {
            // Waits while time remains and some tag is false or none exist; with the default 2000
            // ms that is about four 500 ms waits unless setConfig wakes it sooner.
            while ((System.currentTimeMillis() - start < mTimeOut) && (!isReadyForPop() || mReadyMap.size() <= 0)) {
                wait(500);
            }
            notifyAll();
        }
        // Readiness is checked again here, so a timeout returns false unless every tag turned true
        // in the meantime.
        return isReadyForPop();
    }
}
