// Stand-in for Xiaomi Push (com.xiaomi.mipush.sdk; vendor jar only): registration, alias and topics are
// kept on this device only; no push is delivered and there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MiPushClient {
    private static final Set<String> TOPICS = new LinkedHashSet<>();
    private static String alias;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static synchronized void setAlias(Context context, String value, String category) {
        alias = value;
    }

    public static synchronized void unsetAlias(Context context, String value, String category) {
        if (value != null && value.equals(alias)) alias = null;
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        TOPICS.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        TOPICS.remove(topic);
    }
}
