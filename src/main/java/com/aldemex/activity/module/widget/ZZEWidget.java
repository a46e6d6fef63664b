/*
 * Widget provider for a combined layout with a butler area, an open-door button and a scan button,
 * run through a shared WidgetManager. On each refresh, styleViews picks the logged-in or
 * logged-out butler text and decides whether the open-door button shows. bindClicks then wires all
 * three areas. onUpdate, onDeleted and onReceive only forward to the manager, which keeps the ids
 * in memory.
 */
package com.aldemex.activity.module.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.module.ZZEContext;

public class ZZEWidget extends AppWidgetProvider {

    public final static String widgetName = "ZZEWidget";

    public static String getWidgetName() {
        return widgetName;
    }

    public static WidgetManager manager;

    static {
        // Created once per class load, so every instance of this provider shares one id list and
        // one callback.
        manager = new WidgetManager(new WidgetManager.Callback() {
            @Override
            public void bindClicks(Context context, RemoteViews views) {
                // The three bind calls use request codes 0, 2 and 1, which keeps the three
                // PendingIntents distinct even though two of them target the same activity.
                WidgetManager.bindMainClick(context, views, R.id.butler_ll);
                WidgetManager.bindOpenDoorClick(context, views, R.id.open_door_iv);
                WidgetManager.bindScanQrClick(context, views, R.id.scan_qr_iv);
            }

            @Override
            public String getPrefsKey() {
                return getWidgetName() + "_app_widget_ids_key";
            }

            @Override
            public void styleViews(RemoteViews views) {
                // Login state decides which butler text is visible. The avatar image is set only
                // in the logged-out branch, so the logged-in branch keeps whatever the layout
                // declares.
                if (ZZEContext.getInstance().isLoggedIn()) {
                    views.setViewVisibility(R.id.has_butler_tv, View.VISIBLE);
                    views.setViewVisibility(R.id.no_butler_tv, View.GONE);
                } else {
                    views.setImageViewResource(R.id.butler_avatar_iv, R.mipmap.widget_butler);
                    views.setViewVisibility(R.id.has_butler_tv, View.GONE);
                    views.setViewVisibility(R.id.no_butler_tv, View.VISIBLE);
                }
                // Logged in without access hides the button. Logged in with access, or logged out
                // regardless of isAccessAllowed, shows it.
                if (ZZEContext.getInstance().isLoggedIn() && !ConfigDataManager.getInstance().isAccessAllowed()) {
                    views.setViewVisibility(R.id.open_door_iv, View.GONE);
                } else {
                    views.setViewVisibility(R.id.open_door_iv, View.VISIBLE);
                }
            }

            @Override
            public RemoteViews createViews(Context context) {
                return new RemoteViews(context.getPackageName(), R.layout.layout_zze_widget);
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
        manager.onBroadcast(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The manager redraws all stored ids, so each new instance triggers a refresh of every
        // known one.
        manager.addIdsAndUpdate(context, appWidgetManager, appWidgetIds);
    }

}
