/*
 * Placeholder holder class; creating an instance always throws UnsupportedOperationException.
 */
package com.sylanor.pusher.Utils;

public class Utils {

    public Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

}
