// Stand-in for vivo Push (com.vivo.push; vendor AAR only): start-up failure.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
