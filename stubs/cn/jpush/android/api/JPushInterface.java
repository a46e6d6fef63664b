// Stand-in for JPush (cn.jpush.android; vendor repository only): registration, tags and alias are
// kept on this device only; no push is delivered.
package cn.jpush.android.api;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static String alias;
    private static boolean stopped;
    private static BasicPushNotificationBuilder builder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing in this stub, unlike JPush, which starts push registration.
     */
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** No vendor registration happens here, so there is no id. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Tags and alias here live only in this process's memory, and sequence is ignored. JPush
     * instead reports each operation's result to its message receiver.
     */
    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) TAGS.addAll(tags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) TAGS.removeAll(tags);
    }

    public static synchronized void setAlias(Context context, int sequence, String value) {
        alias = value;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder notificationBuilder) {
        builder = notificationBuilder;
    }
}
