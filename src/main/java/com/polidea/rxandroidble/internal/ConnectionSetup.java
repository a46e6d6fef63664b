/*
 * Immutable pair of connection options made through its Builder. Each setter returns the builder
 * for chaining, and build() copies the current values, so one builder can produce several setups.
 */
package com.polidea.rxandroidble.internal;

public class ConnectionSetup {

    public final boolean autoConnect;
    public final boolean reconnect;

    private ConnectionSetup(boolean autoConnect, boolean reconnect) {
        this.autoConnect = autoConnect;
        this.reconnect = reconnect;
    }

    public static class Builder {
        /**
         * Both options default to false when their setters are not called.
         */
        private boolean autoConnect = false;
        private boolean suppressOperationChecks = false;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setReconnect(boolean reconnect) {
            // The reconnect value is kept in suppressOperationChecks and becomes the reconnect
            // field of the built setup.
            this.suppressOperationChecks = reconnect;
            return this;
        }

        public ConnectionSetup build() {
            return new ConnectionSetup(autoConnect, suppressOperationChecks);
        }
    }
}
