package com.aldemex.activity.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.aldemex.activity.common.constant.HttpApiConfig

/**
 * The launcher's app shortcuts: each starts the app with a route URL as its intent data, which
 * the main page hands to RouteManager.
 */
object ShortcutHelper {

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun setupShortcuts(context: Context) {
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        manager.dynamicShortcuts = listOf(
            shortcut(context, "scan_qr", "扫一扫"),
            shortcut(context, "visit_code", "访客码")
        )
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun shortcut(context: Context, route: String, label: String): ShortcutInfo {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(HttpApiConfig.getAppScheme() + route)
        return ShortcutInfo.Builder(context, route)
            .setShortLabel(label)
            .setIntent(intent)
            .build()
    }
}
