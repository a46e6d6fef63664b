/*
 * Queues in-app notices and reward dialogs. showClickableNotification waits 800 ms on the main
 * thread, then enqueues a notice whose click logs analytics event "118" with the extra and routes
 * to the url. enqueueRewardDialog checks its four fields, tags the url as coming from pay, and
 * hands a RewardItem to RewardDialogQueue. The popup window is built lazily, on first access.
 */
package com.aldemex.activity.module.common

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.baseui.notification.QueueAppNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppNoticeHelper {

    fun showClickableNotification(content: String?, url: String?, extra: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Runs in GlobalScope, so the wait and the enqueue go ahead even if the caller has
            // finished.
            delay(800)
            QueueAppNotification.enqueue(content, url, extra, View.OnClickListener {
                UmengManager.logEventNameWithParams(App.instance.applicationContext, "118", mapOf("extra" to extra))
                RouteManager.routeTo(App.instance.applicationContext, url)
            })
        }
    }


    private val popupWindow: PopupWindow by lazy {
        createPopupWindow()
    }

    private fun createPopupWindow(): PopupWindow {
        val window = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        window.animationStyle = R.style.popup_style
        return window
    }

    fun enqueueRewardDialog(url: String?, task: String?, score: String?, days: String?) {
        // Any null or empty field drops the whole reward silently, so no partial item is queued.
        if (url.isNullOrEmpty() || task.isNullOrEmpty() ||
                score.isNullOrEmpty() ||
                days.isNullOrEmpty()) {
            return
        }
        // A query parameter is appended, so a url ending in "?a=1" becomes "...?a=1&from=pay".
        var link = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("from", "pay")
            .build()
            .toString()
        val item = RewardItem(link, task, score, days)
        RewardDialogQueue.enqueue(item)
    }
}
