/*
 * Shows queued text banners one at a time as application windows over the current activity.
 * enqueue appends an item and calls showNext, which takes the head item, adds its inflated view
 * through WindowManager below the action bar, and starts a main-thread job that removes it after 3
 * seconds. The shared showing flag blocks overlap. A timeout or a click clears it and calls
 * showNext again after 300 ms, so the queue drains in order.
 */
package com.aldemex.baseui.notification

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.MainThread
import com.aldemex.activity.R
import com.aldemex.libvanke.base.BaseAppManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object QueueAppNotification {
    /**
     * First-in, first-out list touched only from the main thread, with no locking.
     */
    private val queue by lazy {
        mutableListOf<RewardViewItem>()
    }

    private var showing = false

    /**
     * Returns the theme's action bar size in pixels, or 0 when the theme does not define it.
     */
    fun getActionBarHeight(activity: Activity): Int {
        val tv = TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(
                tv.data,
                activity.resources.displayMetrics
            )
        } else {
            0
        }
    }

    @MainThread
    fun enqueue(content: String?, url: String?, extra: String?, clickListener: View.OnClickListener?) {
        val item = RewardViewItem(content, url, extra, clickListener)
        queue.add(item)
        // The item is already queued, so if showNext throws here it is lost only from this
        // attempt's display, not from the order.
        try {
            showNext()
        } catch (e: Exception) {}
    }

    private fun onNotificationClicked(
        job: Job,
        manager: WindowManager,
        contentView: View,
        item: RewardViewItem,
        v: View
    ) {
        // Cancelling the timer stops it from removing the view and calling showNext a second time.
        job.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        try {
            manager.removeView(contentView)
        } catch (e: Exception) {}

        showing = false
        item.clickListener?.onClick(v)

        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            showNext()
        }
    }

    @MainThread
    private fun showNext() {
        if (showing) {
            return
        }
        // The item is removed before the activity check, so with no current activity it is dropped
        // and showing stays false.
        val item = queue.removeFirstOrNull() ?: return
        val activity = BaseAppManager.getInstance().currentActivity() ?: return
        showing = true

        val contentView = LayoutInflater.from(activity).inflate(R.layout.b, null)
        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        // Starts from the default y of 0 with TOP gravity, so the banner sits below the action
        // bar: for example, a 56dp bar at density 3 gives y = 168.
        params.y += getActionBarHeight(activity)

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.LEFT or Gravity.TOP
        params.windowAnimations = R.style.b
        // The window takes no focus, and touches outside it pass through to the activity.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION

        contentView.findViewById<TextView>(R.id.l)?.let {
            it.text = item.content
        }

        // INVISIBLE, unlike GONE, keeps that view's space for an item with a null or empty url.
        contentView.findViewById<TextView>(R.id.e).visibility = if (item.url == null || item.url.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // Dismisses the notification after a while and then shows the next queued one
        val job = GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
            delay(3000L)
            try {
                manager.removeView(contentView)
            } catch (e: Exception) {}

            showing = false
            delay(300L)
            showNext()
        }

        // The click path runs instead of the timer's removal and passes the same job so that job
        // can be cancelled.
        contentView.setOnClickListener {
            onNotificationClicked(job, manager, contentView, item, it)
        }
        try {
            manager.addView(contentView, params)
        } catch (e: Exception) {}
        // The job starts even if addView threw, so showing is still reset and the queue moves on
        // after 3 seconds.
        job.start()
    }
}
