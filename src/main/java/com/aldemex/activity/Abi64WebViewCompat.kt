package com.aldemex.activity

import android.os.Process
import com.aldemex.libvanke.util.VkSPUtils
import java.io.File

/**
 * A WebView data directory written by a 32-bit process crashes the WebView of a 64-bit one (and
 * back): when the process's ABI differs from the one last recorded, the WebView's GPU cache is
 * deleted before any WebView is created.
 */
object Abi64WebViewCompat {

    private const val SP_KEY = "webview_abi_64"

    fun init() {
        val is64 = Process.is64Bit()
        val sp = VkSPUtils.getDefaultInstance()
        val recorded = sp.getStringWithDefault(SP_KEY, "")
        if (recorded != is64.toString()) {
            if (recorded!!.isNotEmpty()) {
                File(App.getInstance().dataDir, "app_webview/GPUCache").deleteRecursively()
            }
            sp.putStringAsync(SP_KEY, is64.toString())
        }
    }
}
