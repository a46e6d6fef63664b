// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService), a vendor analytics SDK not
// served by Maven Central. Nothing is sent: page and event calls are accepted and dropped.
package com.baidu.mobstat;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
