/*
 * Builds the open-door widget's views from the hour of day, the signed-in nickname, and the guide
 * and privacy state, then pushes them to every placed instance of OpenDoorNewWidget. getGreeting
 * is shared with that provider. The provider's onUpdate repeats the same steps for each widget id,
 * but it opens SplashActivity and MainActivity instead of SplashNewAct and NewMainActivity.
 */
package com.aldemex.activity.module.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.SplashNewAct
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.activity.module.plus.guide.GuideHelper
import com.aldemex.libvanke.util.VkSPUtils

import java.util.Calendar

object NewWidgetHelper {

    @JvmStatic
    fun getGreeting(): String {
        // Uses the device's default time zone. The bands below cover 0 to 23 with no gaps, so 12
        // falls in the second band, and 23 or 3 fall to the else branch.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 5..10  -> "上午好"
            in 11..12 -> "中午好"
            in 13..17 -> "下午好"
            in 18..22 -> "晚上好"
            else      -> "夜深了"
        }
    }

    @JvmStatic
    fun updateWidget(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.layout_open_door_widget)
        views.setTextViewText(R.id.text_time, getGreeting())

        val zzeContext = ZZEContext.getInstance()
        val userInfo = zzeContext?.userInfo
        val userName = userInfo?.nickname ?: "--"
        views.setTextViewText(R.id.text_name, userName)

        val vkSPUtils = VkSPUtils.getDefaultInstance()
        val isShowGuidePage = vkSPUtils.getBooleanWithDefault("show_guide", false)
        val hasAgreePrivacy = GuideHelper.isPrivacyAgreed(context)
        // The guide is needed unless both the stored flag and privacy consent are true. For
        // example, a flag of true with consent of false still opens the splash screen.
        val needGuide = !isShowGuidePage || !hasAgreePrivacy
        val cls =
            if (needGuide) {
                SplashNewAct::class.java
            } else {
                NewMainActivity::class.java
            }
        Intent(context, cls).run {
            this.putExtra("route", RouteUtil.buildRouteWithParam("/property/opendoor/list", "from", "174"))
        }.let {
            val pendingIntent = PendingIntent.getActivity(
                context, 0, it, PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.open_door_ll, pendingIntent)
        }

        // Updating by component name rather than by id sends the same views to all instances of
        // the provider at once.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context,OpenDoorNewWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, views)
    }

}
