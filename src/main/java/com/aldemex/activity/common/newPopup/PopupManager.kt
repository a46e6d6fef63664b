/*
 * Fetches a home-screen popup from the gate service and shows it through HomePopDialogAct on the
 * main thread after a short delay. Each prepareData call first replays any popup stored earlier,
 * then requests a new one. If the current activity is not a NewMainActivity when the response
 * arrives, the result is kept in pendingPopBean for the next call. The service and RxManager are
 * each created lazily, once.
 */
package com.aldemex.activity.common.newPopup

import com.aldemex.activity.App
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PopupManager {
    val getGateService: OnewoGateService by lazy {
        HttpManager.getInstance().createService(OnewoGateService::class.java)
    }

    val getRxManager: RxManager by lazy {
        App.getInstance().rxManager
    }

    /**
     * Shared between calls: set when a fetched popup could not be shown, and cleared only after
     * the replay path starts it.
     */
    private var pendingPopBean: PopBean? = null
        set(value) {
            field = value
        }

    fun prepareData(context:NewMainActivity?,code:String?){
        //优先把之前弹窗的添加上
        pendingPopBean?.let { popBean ->
            GlobalScope.launch(Dispatchers.Main) {
                // Replay waits 400 ms against the fresh result's 600 ms, so a stored popup is
                // normally started before a new one.
                delay(400)
                try {
                    // With a null context, run is skipped and pendingPopBean stays set.
                    context?.run {
                        HomePopDialogAct.start(this, popBean)
                        pendingPopBean = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A null code is sent as an empty codeContent.
        getRxManager.add(
            getGateService.obtainPopupData(
                mapOf("codeContent" to (code ?: ""))
            ), object : RxSubscriber<HttpResultNew<PopBean>>() {
                override fun onSuccess(t: HttpResultNew<PopBean>?) {
                    t?.data?.let { popBean ->
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(600)
                            try {
                                val h = App.getInstance().currentActivity
                                // The check uses the app's current activity rather than context,
                                // and storing here overwrites any popup already pending.
                                if (context != null && h is NewMainActivity) {
                                    HomePopDialogAct.start(context, popBean)
                                } else {
                                    pendingPopBean = popBean
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // A failed request leaves pendingPopBean unchanged.
                override fun onFail(t: Throwable?) {

                }

                override fun isShowToast(): Boolean {
                    return false
                }

                override fun isHandleError(t: Throwable?): Boolean {
                    return false
                }
            }
        )
    }
}
