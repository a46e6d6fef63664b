/*
 * Widget provider that forwards its lifecycle callbacks to a shared WidgetManager. The manager is
 * set up with the butler layout, whose image opens the main screen or the login screen depending
 * on login state. onUpdate records ids and redraws them, onDeleted drops ids, and onReceive
 * redraws every known id when the app's refresh broadcast arrives.
 */
package com.aldemex.activity.module.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldemex.activity.R;

/**
 * 管家小插件
 */
public class ButlerWidget extends AppWidgetProvider {

    public final static String widgetName = "ButlerWidget";
    public static WidgetManager manager;

    public static String getWidgetName() {
        return widgetName;
    }

    static {
        // The manager is built once per class load, so its id list lives as long as the process.
        // After a restart the list starts empty until onUpdate supplies ids again.
        manager = new WidgetManager(new WidgetManager.Callback() {
            @Override
            public void bindClicks(Context context, RemoteViews views) {
                WidgetManager.bindMainClick(context, views, R.id.butler_iv);
            }

            @Override
            public String getPrefsKey() {
                // This key serves only as the log tag in WidgetManager.refreshAll.
                return getWidgetName() + "_app_widget_ids_key";
            }

            @Override
            public void styleViews(RemoteViews views) {

            }

            @Override
            public RemoteViews createViews(Context context) {
                return new RemoteViews(context.getPackageName(), R.layout.layout_butler_widget);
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
        // This runs after the superclass dispatch, so the standard update and delete actions are
        // handled first. WidgetManager then acts only on the app's refresh action.
        manager.onBroadcast(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        manager.addIdsAndUpdate(context, appWidgetManager, appWidgetIds);
    }

}
