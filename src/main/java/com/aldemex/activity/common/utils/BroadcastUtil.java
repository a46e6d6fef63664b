package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * In-app broadcasts: an action with an int "tag" telling receivers which business sent it
 * (e.g. "com.aldemex.activity" with 990 makes the butler page reload its tasks,
 * "com.aldemex.activity.BROADCAST_TO_WIDGET" makes the widgets redraw).
 */
public class BroadcastUtil {

    public static final String ACTION_WIDGET = "com.aldemex.activity.BROADCAST_TO_WIDGET";

    public static void sendBroadcast(Context context, String action, int tag) {
        Intent intent = new Intent(action);
        intent.putExtra("tag", tag);
        context.sendBroadcast(intent);
    }

    /**
     * Connectivity changed: the widgets redraw, so what they show follows the network state.
     */
    public static void sendNetworkChange(Context context) {
        context.sendBroadcast(new Intent(ACTION_WIDGET));
    }
}
