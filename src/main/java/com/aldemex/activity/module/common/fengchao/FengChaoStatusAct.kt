/*
 * Screen that submits a scanned code token to the server and shows the outcome. initViewsAndEvents
 * reads the token from the intent and calls scanFengChao, whose subscriber sends both success and
 * failure into setResultStatus. setResultStatus sets the vibration, toolbar, icon, title, buttons
 * and an analytics event. On failure setStatusInfo runs afterwards to show the error message under
 * the title; on success a fixed hint fills that line and a dialog follows.
 */
package com.aldemex.activity.module.common.fengchao

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.FengChaoApiService
import com.aldemex.activity.common.dataManager.MissionDataManager
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxHandleException
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.StrUtil
import kotlinx.android.synthetic.main.act_fengchao_status.*

class FengChaoStatusAct : BaseToolbarActivity() {
    // Empty when the intent carried no "fengchao_token" extra; it is still sent as is.
    private var fengChaoToken = ""

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_fengchao_status
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        fengChaoToken = intent.getStringExtra("fengchao_token") ?: ""
        scanFengChao()
    }

    private fun scanFengChao() {
        val fcService = HttpManager.getInstance().getApi(FengChaoApiService::class.java)
        val params = HashMap<String, String>()
        params["token"] = fengChaoToken
        mRxManager.subscribe(fcService.postScanFengChao(params), object : RxSubscriber<HttpResultNew<Any>>(this@FengChaoStatusAct) {
            override fun getLoadType(): Int {
                return 1
            }

            override fun isHandleError(e: Throwable?): Boolean {

                // API error code 400 is answered with false; any other error is left to the base
                // subscriber's decision.
                if (RxHandleException.getApiErrorCode(e) == 400) {
                    return false
                }
                return super.isHandleError(e)
            }

            override fun onFail(throwable: Throwable) {
                setResultStatus(false)
                // Runs after setResultStatus(false), which leaves statusInfoTv untouched on
                // failure, so this call alone decides whether the message line shows.
                setStatusInfo(RxHandleException.getErrorMessage(throwable))
            }

            override fun onSuccess(resultBeanHttpResult: HttpResultNew<Any>) {
                setResultStatus(true)
                RewardHelper.scan(rxManager)
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun setStatusInfo(msg: String) {
        // An empty message hides the line rather than leaving a blank gap.
        if (StrUtil.isEmpty(msg)) {
            statusInfoTv.visibility = View.GONE
        } else {
            statusInfoTv.visibility = View.VISIBLE
            statusInfoTv.text = msg
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setResultStatus(isSuccess: Boolean) {
        // Event "96" is logged with status "1" for success and "2" for failure.
        UmengManager.logEventNameWithParams(this, "96", mapOf("status" to if (isSuccess) "1" else "2"))
        if (isSuccess) {
            Shaker.vibrate(this, 1)
            MissionDataManager.getInstance().triggerMission("services:fcbox.scan")
            setNullToolbar()
        } else {
            Shaker.vibrate(this, 2)
            setCloseToolbar()
        }
        statusImg.setImageResource(if (isSuccess) R.drawable.vector_drawable_success else R.drawable.vector_drawable_fail)
        statusTv.text = if (isSuccess) "扫码成功" else "扫码失败，请重试"
        // On success the fixed hint overwrites any status text, and only the finish button stays
        // visible.
        if (isSuccess) {
            statusInfoTv.visibility = View.VISIBLE
            statusInfoTv.text = "请在柜屏上查看你的取件信息"
            retryBtn.visibility = View.GONE
            finishBtn.visibility = View.VISIBLE
            finishBtn.setOnClickListener { finish() }
        } else {
            retryBtn.visibility = View.VISIBLE
            finishBtn.visibility = View.GONE
            retryBtn.setOnClickListener {
                // Retry closes this screen before routing to the QR scanner, so this status screen
                // is not returned to.
                finish()
                RouteManager.routeTo(this, RouteUtil.buildRoute("/common/scan_qr"))
            }
        }
        if (isSuccess) {
            // 显示提示弹窗
            DialogUtil.showNotificationDialog(this, "4", null, null, null)
        }
    }

}
