/*
 * Widget provider for the scan shortcut that forwards its lifecycle callbacks to a shared
 * WidgetManager. The manager draws the scan layout and binds its row to open the main activity at
 * the scan route. onUpdate records ids and redraws them, onDeleted drops ids, and onReceive
 * redraws every known id on the app's refresh broadcast.
 */
package com.aldemex.activity.module.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldemex.activity.R;

/**
 * 扫一扫插件
 */
public class ScanQrWidget extends AppWidgetProvider {

    public final static String widgetName = "ScanQrWidget";

    public static String getWidgetName() {
        return widgetName;
    }

    public static WidgetManager manager;

    static {
        // The static manager keeps this provider's ids in memory for as long as the process lives.
        // They come back only when onUpdate runs again.
        manager = new WidgetManager(new WidgetManager.Callback() {
            @Override
            public void bindClicks(Context context, RemoteViews views) {
                // bindScanQrClick opens the main activity with a route extra for the scan page,
                // using request code 1 and FLAG_UPDATE_CURRENT.
                WidgetManager.bindScanQrClick(context, views, R.id.scan_qr_ll);
            }

            @Override
            public String getPrefsKey() {
                return getWidgetName() + "_app_widget_ids_key";
            }

            @Override
            public void styleViews(RemoteViews views) {

            }

            @Override
            public RemoteViews createViews(Context context) {
                return new RemoteViews(context.getPackageName(), R.layout.layout_scan_qr_widget);
            }
        });
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        manager.removeIds(appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The manager ignores every action except the app's refresh action, so standard updates
        // reach it only through onUpdate.
        manager.onBroadcast(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        manager.addIdsAndUpdate(context, appWidgetManager, appWidgetIds);
    }

}
