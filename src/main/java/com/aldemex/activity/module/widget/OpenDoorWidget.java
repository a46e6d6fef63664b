/*
 * Widget provider that hands its lifecycle to a shared WidgetManager set up with the open-door
 * layout. The layout's image gets a click that opens the main activity at the door-list route.
 * onUpdate adds new ids and redraws all known ids, onDeleted drops ids, and onReceive redraws all
 * known ids on the app's refresh broadcast and logs each receipt.
 */
package com.aldemex.activity.module.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.Logger;

public class OpenDoorWidget extends AppWidgetProvider {
    public final static String widgetName = "OpenDoorWidget";


    public static String getWidgetName() {
        return widgetName;
    }

    public static WidgetManager manager;

    static {
        // Created once per class load. The static manager and its id list are shared by every
        // instance of this provider for the life of the process.
        manager = new WidgetManager(new WidgetManager.Callback() {
            @Override
            public void bindClicks(Context context, RemoteViews views) {
                // bindOpenDoorClick uses request code 2 with FLAG_UPDATE_CURRENT, so repeated
                // refreshes reuse one PendingIntent whose route extra is rewritten each time.
                WidgetManager.bindOpenDoorClick(context, views, R.id.open_door_iv);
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
                return new RemoteViews(context.getPackageName(), R.layout.layout_open_door_widget);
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
        Logger.logWithTagFormat(widgetName + "OpenDoorWidget onReceive() 接收到更新事件=======", "");
        manager.onBroadcast(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        manager.addIdsAndUpdate(context, appWidgetManager, appWidgetIds);
        // This logs only the first id of the batch, after all the ids have been drawn.
        Logger.logWithTagFormat(widgetName + "onUpdate() appWidgetIds[0]是=======", "" + appWidgetIds[0]);
    }
}
