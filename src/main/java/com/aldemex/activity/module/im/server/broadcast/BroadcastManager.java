package com.aldemex.activity.module.im.server.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the IM store's change notices ("GROUP_LIST_UPDATE", "group_dismiss") as broadcasts inside
 * the app; a value travels as the "String" extra.
 */
public class BroadcastManager {
    private final Context context;

    private BroadcastManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(context);
    }

    public void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    public void sendBroadcast(String action, String value) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (value != null) {
            intent.putExtra("String", value);
        }
        context.sendBroadcast(intent);
    }
}
