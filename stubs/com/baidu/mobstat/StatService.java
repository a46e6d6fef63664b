// Stand-in for Baidu Mobile Stat (com.baidu.mobstat; Baidu repository only): analytics that record
// nothing.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void onResume(Object owner) {
    }

    public static void onPause(Object owner) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
