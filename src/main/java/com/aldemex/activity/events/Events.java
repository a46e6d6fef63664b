package com.aldemex.activity.events;

/**
 * Events posted on the app's EventBus.
 */
public class Events {

    /** The IM's unread message count changed. */
    public static class UnreadCountEvent {
        private final int count;

        public UnreadCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
