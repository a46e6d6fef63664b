/*
 * Shared engine for the widget providers that keep their ids in memory. Each provider builds one
 * instance with a Callback that says how to create, style and wire its views. Providers feed ids
 * from onUpdate through addIdsAndUpdate and drop them in onDeleted through removeIds. onBroadcast
 * redraws all stored ids when the app's refresh action arrives. refreshAll is the one drawing
 * path, and the static bind helpers attach the activity-opening PendingIntents that the callbacks
 * use.
 */
package com.aldemex.activity.module.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.plus.login.NewLoginActivity;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class WidgetManager {
    /**
     * Per-provider hooks. refreshAll calls them in the order createViews, styleViews, bindClicks,
     * so styling and click binding both act on a fresh view.
     */
    public interface Callback {

        void bindClicks(Context context, RemoteViews views);

        /**
         * Used only as a log tag in refreshAll. Nothing in this class reads or writes preferences
         * with it.
         */
        String getPrefsKey();

        void styleViews(RemoteViews views);

        RemoteViews createViews(Context context);
    }

    public static void bindMainClick(Context context, RemoteViews views, int resId) {
        PendingIntent pendingIntent;
        // Login state is read when the views are built, so the target screen changes only on the
        // next refresh.
        if (ZZEContext.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, NewMainActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, NewLoginActivity.class), PendingIntent.FLAG_IMMUTABLE);
        }
        views.setOnClickPendingIntent(resId, pendingIntent);
    }

    public static void bindScanQrClick(Context context, RemoteViews views, int resId) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("route", RouteUtil.buildRoute("/common/scan_qr"));
        // FLAG_UPDATE_CURRENT rewrites the route extra of the PendingIntent held under request
        // code 1, because intents that differ only in extras match the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(resId, pendingIntent);
    }

    public static void bindOpenDoorClick(Context context, RemoteViews views, int resId) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("route", RouteUtil.buildRoute("/property/opendoor/list"));
        // Request code 2 keeps this PendingIntent apart from the scan one. Both target the same
        // activity, and extras are ignored when matching.
        PendingIntent pending = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Log.d("数据", intent.getExtras() + "," + pending);
        if (pending != null) {
            views.setOnClickPendingIntent(resId, pending);
        }
        AppWidgetManager.getInstance(context).updateAppWidget(resId, views);
    }

    /**
     * Ids of the placed widgets for one provider, kept only in memory, in insertion order and
     * without duplicates.
     */
    public List<Integer> appWidgetIds = new ArrayList<>();
    public Callback callback;

    public WidgetManager(@NonNull Callback callback) {
        this.callback = callback;
    }

    public void removeIds(int[] ids) {
        for (int id : ids) {
            if (appWidgetIds.contains(id)) {
                // The cast selects remove(Object) rather than remove(int index), so the id is
                // removed by value and not used as a position.
                appWidgetIds.remove((Integer) id);
            }
        }
    }

    public void onBroadcast(Context context, Intent intent) {
        if (context == null || intent == null)
            return;
        String action = intent.getAction();
        // Other actions are ignored here, including the standard update and delete broadcasts that
        // the provider's superclass handles.
        if ("com.aldemex.activity.BROADCAST_TO_WIDGET".equals(action)) {
            Logger.logWithTagFormat("接收到更新事件：=======" + action + ",", "" + appWidgetIds.size());
            refreshAll(context, AppWidgetManager.getInstance(context), appWidgetIds);
        }
    }

    public void addIdsAndUpdate(Context context, AppWidgetManager manager, int[] ids) {
        if (context == null || manager == null)
            return;
        for (int id : ids) {
            // The contains check keeps the list free of duplicates when the system resends ids
            // that are already known.
            if (!appWidgetIds.contains(id)) {
                appWidgetIds.add(id);
            }
        }
        // Redraws every stored id, not only the ones just passed in, using the manager from
        // getInstance rather than the argument.
        refreshAll(context, AppWidgetManager.getInstance(context), appWidgetIds);
    }


    public final void refreshAll(Context context, AppWidgetManager manager, List<Integer> ids) {
        Logger.logWithTagFormat(callback.getPrefsKey(), "size=" + ids.size());
        // Each id gets its own freshly built RemoteViews. An empty list draws nothing.
        for (int appWidgetId : ids) {
            Logger.logWithTagFormat("updateView() appWidgetId是=======", "" + appWidgetId);
            if (callback != null) {
                RemoteViews views = callback.createViews(context);
                callback.styleViews(views);
                callback.bindClicks(context, views);

                // Tell the AppWidgetManager to perform an update on the current app widget
                manager.updateAppWidget(appWidgetId, views);
            }
        }
    }

}
