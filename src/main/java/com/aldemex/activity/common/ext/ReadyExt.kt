package com.aldemex.activity.common.ext

import com.aldemex.activity.App
import com.aldemex.activity.six.viewmodel.UserStore

/**
 * Runs block once the app may work: the user has agreed to the privacy terms and, when needLogin
 * is true, is logged in. Otherwise block is skipped.
 */
inline fun runWhenReady(needLogin: Boolean = true, block: () -> Unit) {
    if (!App.getInstance().isAgreed()) return
    if (needLogin && UserStore.getTokenData() == null) return
    block()
}

/**
 * runWhenReady whose block's exceptions are logged instead of thrown.
 */
inline fun safeRun(needLogin: Boolean = true, block: () -> Unit) {
    runWhenReady(needLogin) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
