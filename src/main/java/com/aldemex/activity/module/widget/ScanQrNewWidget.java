/*
 * Widget provider that draws the scan layout itself, without WidgetManager. onUpdate builds one
 * view per id, each with a click that opens the main activity at the scan route. onReceive redraws
 * every id the system currently holds for this provider when the app's refresh broadcast arrives.
 */
package com.aldemex.activity.module.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.libvanke.util.Logger;

public class ScanQrNewWidget extends AppWidgetProvider {

    /**
     * Set by each onUpdate call and read only by the log line in onReceive.
     */
    public int[] appWidgetIds = new int[]{};

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Only the app's own refresh action triggers a redraw. It uses the ids currently
        // registered for this provider.
        if ("com.aldemex.activity.BROADCAST_TO_WIDGET".equals(action)) {
            Logger.logWithTagFormat("接收到更新事件：=======" + action + ",", "" + appWidgetIds.length);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Ids come from AppWidgetManager rather than from memory, so the redraw covers every
            // placed instance even after the process restarts.
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, ScanQrNewWidget.class)));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] thisWidgetIds) {
        appWidgetIds = thisWidgetIds;
        for (int widgetId : thisWidgetIds) {
            Logger.logDebug("ScanQrNewWidget-appWidgetIds:" + widgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_scan_qr_widget);

            Intent intent = new Intent(context, NewMainActivity.class);
            intent.putExtra("route", RouteUtil.buildRoute("/common/scan_qr"));
            // 绑定相应的事件处理Activity
            views.setOnClickPendingIntent(R.id.scan_qr_ll, PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE));
            // 更新到视图组件
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
