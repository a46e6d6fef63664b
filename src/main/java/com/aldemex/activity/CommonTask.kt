/*
 * Runs app startup setup as an alpha Task named common_task, with run() calling the private
 * helpers strictly in sequence. The order is router, stats, WebView support and data-directory
 * suffix, event-bus settings, a persisted start flag, launcher shortcuts, the verification SDK and
 * the ad SDK.
 */
package com.aldemex.activity

import android.os.Build
import android.webkit.WebView
import com.alibaba.android.alpha.Task
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.aldemex.activity.common.dataManager.StatManager
import com.aldemex.activity.common.utils.ShortcutHelper
import com.aldemex.activity.model.liveEvent.isEvalDialogShow
import com.aldemex.activity.module.plus.login.TxVerifyHelper
import com.aldemex.libvanke.router.Router
import com.aldemex.libvanke.util.VkSPUtils

class CommonTask(private val app: App) : Task("common_task") {

    override fun run() {
        initRouter()
        initShared()
        initWebView()
        setWebViewDataDirectorySuffix()
        initLiveEventBus()
        // Writes true under code_start_flag each time this task runs, overwriting any earlier
        // value.
        VkSPUtils.getInstance().put("code_start_flag", true)
        // Shortcuts are set up only on API 25 and above, where the launcher shortcut API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper.setupShortcuts(app)
        }
        initTxVerify()
        initGdtAdSdk()
    }

    private fun initGdtAdSdk() {
        //更新广点通的配置
        GlobalSetting.setEnableCollectAppInstallStatus(false)
        GDTAdSdk.initWithoutStart(app, "1210853418")
        // The start result arrives through this listener and is only logged, so a failure is not
        // retried or passed on.
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                LogUtils.dTag("TxAdView", "onStartSuccess")
            }

            override fun onStartFailed(e: java.lang.Exception) {
                LogUtils.dTag("TxAdView", "onStartFailed--error: $e")
            }
        })
    }

    private fun initTxVerify() {
        TxVerifyHelper.initSdk(app)
    }

    private fun initLiveEventBus() {
        // Only the channel keyed by this class name is set to auto-clear, so posters and observers
        // must use the same key for it to apply.
        LiveEventBus.config(isEvalDialogShow::class.java.name).autoClear(true)
    }

    private fun setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName = ProcessUtil.getProcessName(app)
            if (processName == null) processName = ""
            // On API 28 and above, a process whose name differs from the package name gets its own
            // WebView data-directory suffix.
            if (app.packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
    }

    private fun initWebView() = Abi64WebViewCompat.init()


    private fun initShared() {
        StatManager.initUmeng(app)
    }

    private fun initRouter() {
        Router.getInstance().init(app)
    }
}
