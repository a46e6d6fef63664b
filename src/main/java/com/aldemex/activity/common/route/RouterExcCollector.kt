/*
 * Holds URLs handed over by the router in a thread-safe FIFO queue that is created on first
 * access; collect logs and appends a URL, and pollUrl removes the oldest one.
 */
package com.aldemex.activity.common.route

import android.util.Log

import java.util.concurrent.ConcurrentLinkedQueue

object RouterExcCollector {

    private fun createQueue(): ConcurrentLinkedQueue<String> {
        return ConcurrentLinkedQueue()
    }

    private val queueLazy: Lazy<ConcurrentLinkedQueue<String>>

    init {
        queueLazy = lazy { createQueue() }
    }

    private fun getQueue(): ConcurrentLinkedQueue<String> {
        return queueLazy.value
    }

    //路由传来的excUrl收集
    fun collect(url: String) {
        Log.i("RouterExcCollector", "collect: $url")
        getQueue().offer(url)
    }

    fun pollUrl(): String {
        if (getQueue().isEmpty()) {
            return ""
        } else {
            // Another thread may empty the queue between the check and poll, so a null result
            // still maps to an empty string.
            return getQueue().poll() ?: ""
        }
    }
}
