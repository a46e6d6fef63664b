// Stand-in for RongCloud push's RongPushClient (io.rong.push; RongCloud repository only): only the
// conversation types a push names, and clearing its notifications.
package io.rong.push;

public class RongPushClient {
    /** Opening a conversation clears the notifications the push SDK showed. */
    public static void clearAllPushNotifications(android.content.Context context) {
        ((android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8), PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
