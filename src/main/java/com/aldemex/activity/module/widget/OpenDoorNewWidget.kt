/*
 * Refreshes the open-door widget in three cases: the system's update broadcast, a change to a
 * widget's size or options, and the app's own broadcast to the widget. Each path ends in onUpdate,
 * which renders a greeting for the current hour, the user's nickname or a placeholder, and a tap
 * target. The tap opens either the splash screen or the main screen with the door-list route. An
 * option change redraws only the widget whose options changed, while the app broadcast first looks
 * up every placed id.
 */
package com.aldemex.activity.module.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.guide.GuideHelper
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.activity.home.SplashActivity
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils

class OpenDoorNewWidget : AppWidgetProvider() {

    /**
     * Starts empty and is set only by onUpdate on this instance. onReceive asks the manager for
     * the current ids instead.
     */
    private var appWidgetIds = intArrayOf()


    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        context ?: return
        appWidgetManager ?: return
        // Passing only this id also overwrites the stored appWidgetIds with a one-element array.
        onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
    }


    override fun onReceive(context: Context, intent: Intent) {
        // The base call still dispatches the standard widget actions, so the custom action check
        // below adds to them rather than replacing them.
        super.onReceive(context, intent)
        if ("com.aldemex.activity.BROADCAST_TO_WIDGET" == intent.action) {
            Logger.logWithTagFormat(
                "接收到更新事件：=======${intent.action},",
                appWidgetIds.size.toString()
            )

            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            // Asks the manager for the live ids instead of using the field. With no widget placed,
            // the array is empty and onUpdate does nothing.
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, OpenDoorNewWidget::class.java))
            onUpdate(context, appWidgetManager, ids)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        this.appWidgetIds = appWidgetIds
        // There may be multiple widgets active, so update all of
        // them.
        for (appWidgetId in appWidgetIds) {
            Logger.logDebug("OpenDoorNewWidget-appWidgetIds:$appWidgetId")
            // The analytics event is logged once per widget id, so two placed widgets record two
            // events per refresh.
            UmengManager.logEventByName(context, "174")
            val views = RemoteViews(context.packageName, R.layout.layout_open_door_widget)
            views.setTextViewText(R.id.text_time, NewWidgetHelper.getGreeting())

            val zzeContext = ZZEContext.getInstance()
            val userInfo = zzeContext.userInfo
            val userName = userInfo?.nickname ?: "--"
            views.setTextViewText(R.id.text_name, userName)

            val vkSPUtils = VkSPUtils.getDefaultInstance()
            val isShowGuidePage = vkSPUtils.getBooleanWithDefault("show_guide", false)
            val hasAgreePrivacy = GuideHelper.isPrivacyAgreed(context)
            // Same rule as in NewWidgetHelper: both the guide flag and privacy consent must be
            // true to skip the splash screen.
            val needGuide = !isShowGuidePage || !hasAgreePrivacy
            val cls =
                if (needGuide) {
                    SplashActivity::class.java
                } else {
                    MainActivity::class.java
                }
            Intent(context, cls).run {
                this.putExtra(
                    "route",
                    RouteUtil.buildRouteWithParam("/property/opendoor/list", "from", "174")
                )
            }.let {
                // The pending intent is keyed by request code 0 and the target activity. It is
                // immutable, so the click cannot alter the route extra.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, it, PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.open_door_ll, pendingIntent)
            }



            // Tell the AppWidgetManager to perform an update on the current
            // widget.

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

}
