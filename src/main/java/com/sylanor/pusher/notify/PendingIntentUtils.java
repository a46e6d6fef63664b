/*
 * Empty holder class; creating an instance always throws UnsupportedOperationException.
 */
package com.sylanor.pusher.notify;

public final class PendingIntentUtils {

    public PendingIntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

}
