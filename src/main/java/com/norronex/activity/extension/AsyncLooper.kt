/*
 * Supplies one main-thread Handler, created lazily on the first read of mainHandler and reused
 * after that.
 */
package com.norronex.activity.extension

import android.os.Handler
import android.os.Looper

object AsyncLooper {
    private val mainHandlerLazy = lazy { createMainHandler() }

    val mainHandler get() = mainHandlerLazy.value

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
