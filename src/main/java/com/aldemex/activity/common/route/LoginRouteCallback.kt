/*
 * Wraps an optional RouterCallback and forwards every router event to it (found, interrupt,
 * arrival, and lost with its Uri); when the delegate is null, each call does nothing.
 */
package com.aldemex.activity.common.route

import android.content.Context
import android.net.Uri

import com.aldemex.libvanke.router.RouterCallback

class LoginRouteCallback(
    val context: Context?,
    val routerCallback: RouterCallback?,
    val currentRoute: String?
) : RouterCallback {
    override fun onFound() {
        routerCallback?.onFound()
    }

    override fun onInterrupt() {
        routerCallback?.onInterrupt()
    }

    override fun onArrival() {
        routerCallback?.onArrival()
    }

    override fun onLost(uri: Uri) {
        routerCallback?.onLost(uri)
    }
}
