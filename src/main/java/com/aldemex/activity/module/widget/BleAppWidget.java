/*
 * Drives a home-screen widget whose button starts a Bluetooth access attempt in BleIntentService
 * and whose text shows how that attempt went. onUpdate attaches a broadcast PendingIntent with
 * ACTION_BLE_ON to the button, and onReceive starts the service when that broadcast comes back.
 * The service reports progress by broadcasting ACTION_BLE_UPDATED with a status int. onReceive
 * turns that status into a label through describeStatus and pushes the label to every instance of
 * this widget.
 */
package com.aldemex.activity.module.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.Logger;

/**
 * Implementation of App Widget functionality.
 */
public class BleAppWidget extends AppWidgetProvider {

    /**
     * Maps a BleIntentService status to the widget label. Opening and success each have their own
     * text, and the three failure kinds (FAILURE, TIMEOUT, OPEN_FAILURE) share one. Anything else
     * falls back to the idle label, including STATUS_NONE (-1), which the service sends when it
     * resets.
     */
    public final String describeStatus(int status) {
        switch (status) {
            case BleIntentService.STATUS_OPENING:
                return "开门中...";
            case BleIntentService.STATUS_SUCCESS:
                return "开门成功";
            case BleIntentService.STATUS_FAILURE:
            case BleIntentService.STATUS_TIMEOUT:
            case BleIntentService.STATUS_OPEN_FAILURE:
                return "开门失败";
            default:
                return "手机开门";
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);


    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This guard runs before the superclass dispatch, so neither branch below can dereference
        // a null context or intent.
        if (context == null || intent == null) {
            return;
        }

        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), BleIntentService.ACTION_BLE_ON)) {
            Logger.logWithTagFormat("ble", "ble on action");

            // The button's broadcast lands here. Starting the service runs its onStartCommand,
            // which begins the access attempt and later sends ACTION_BLE_UPDATED back to this
            // receiver.
            context.startService(new Intent(context, BleIntentService.class));

        } else if (TextUtils.equals(intent.getAction(), BleIntentService.ACTION_BLE_UPDATED)) {
            // A missing extra reads as -1, the same value as STATUS_NONE, so it shows the idle
            // label.
            int data = intent.getIntExtra(BleIntentService.KEY_DATA, -1);

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            rv.setTextViewText(R.id.info_tv, describeStatus(data));

            // Updates every instance of this provider at once through its ComponentName, since the
            // status is not tied to any one widget id.
            AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, BleAppWidget.class), rv);
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (context == null || appWidgetManager == null) {
            return;
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Intent bleOnIntent = new Intent(context, BleAppWidget.class);
        bleOnIntent.setAction(BleIntentService.ACTION_BLE_ON);
        // The intent names this class explicitly, so the broadcast reaches onReceive without
        // matching an intent filter. Request code 0 with an equal intent means the same
        // PendingIntent is returned on every update.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, bleOnIntent, PendingIntent.FLAG_IMMUTABLE);

        // Get the layout for the App Widget and attach an on-click listener
        // to the button
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        // All the ids passed in get this same view, so the button on every placed widget fires the
        // same broadcast.
        views.setOnClickPendingIntent(R.id.switch_btn, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, views);

    }
}
