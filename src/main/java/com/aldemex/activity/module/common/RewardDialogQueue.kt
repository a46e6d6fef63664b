/*
 * Shows reward pop-ups one at a time. Items are queued, and a new RewardTipsActivity starts only
 * once a RewardDialogDismiss event from LiveEventBus clears the showing flag. When the user has
 * turned the dialog off through a stored preference, the queue is emptied instead.
 */
package com.aldemex.activity.module.common

import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.model.liveEvent.RewardDialogDismiss
import com.aldemex.libvanke.util.VkSPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RewardDialogQueue {

    private var showing = false
        set(value) {
            field = value
        }

    private val queue by lazy {
        createQueue()
    }

    /**
     * Registered once, when the object is first used; observeForever keeps the observer for the
     * life of the process.
     */
    init {
        LiveEventBus.get(RewardDialogDismiss::class.java).observeForever {
            onDismiss(it)
        }
    }

    @JvmStatic
    fun enqueue(item: RewardItem) {
        queue.add(item)
        if(showing) return
        notifyNext()
    }

    private fun createQueue(): MutableList<RewardItem> {
        return ArrayList<RewardItem>()
    }

    fun notifyNext() {
        if(VkSPUtils.getUserInstance().getBooleanWithDefault("reward_dialog_never_show", false)) {
            queue.clear()
            return
        }
        // Items are removed from the front, so they show in the order they were enqueued.
        val item = if(queue.isEmpty()) null else queue.removeAt(0)
        if(item == null) {
            return
        }
        showing = true
        GlobalScope.launch(context = Dispatchers.Default) {
            // The launch waits 800 ms in the background. Because showing is already true, enqueues
            // during the wait only add to the queue.
            kotlinx.coroutines.delay(800)
            RewardTipsActivity.start(item.url, item.task,item.score,item.days)
        }
    }

    private fun onDismiss(dismiss: RewardDialogDismiss?) {
        showing = false
        notifyNext()
    }
}
