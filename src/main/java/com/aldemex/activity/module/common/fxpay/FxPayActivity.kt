/*
 * initViewsAndEvents reads the order number and sets the fx_pay_navigator graph on the host
 * fragment. When there is an order number, it starts the pre-order and an order query side by
 * side, and only a successful pre-order leads on to the channel query. Fragments get the order,
 * the channel list and the chosen channel through FxPayViewModel, and get the nav controller,
 * order number and api through the public getters. awaitingPayResult links payWithChannel to the
 * next onResume. closePay, the back key and the dialog's cancel path all end in finishWithResult.
 */
package com.aldemex.activity.module.common.fxpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.aldemex.activity.R
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

/**
 * Fx payment host: makes the pre-order for the page's order, lists the pay channels
 * (FxPayChannelFragment), opens the chosen channel's mini program and, back from it, polls the
 * order (FxPayChannelProgressFragment). The result goes back in "pay_result": 0 paid, -1 failed,
 * -2 cancelled.
 */
class FxPayActivity : BaseCommonActivity() {

    private lateinit var navController: NavController
    private val viewModel: FxPayViewModel by viewModels()
    /**
     * Built on first use, so the api is created only once something such as preOrder calls it.
     */
    private val api: FxPayApiService by lazy { HttpManager.getInstance().getApi(FxPayApiService::class.java) }
    private var platOrderNo: String? = null
    /**
     * Set when a mini program is opened and cleared on the next resume, so the progress page is
     * shown once for each channel launch.
     */
    private var awaitingPayResult = false

    override fun getContentViewLayoutID(): Int = R.layout.activity_new_channel_pay

    override fun getLoadingTargetView(): View = findViewById(R.id.root_round_layout)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        platOrderNo = intent.getStringExtra(EXTRA_ORDER_NO)
        val host = supportFragmentManager.findFragmentById(R.id.pay_nav_host_fragment) as NavHostFragment
        navController = host.navController
        navController.setGraph(R.navigation.fx_pay_navigator)
        // Without an order number no request is made, and the view model's order and channel data
        // are never filled.
        platOrderNo?.let { preOrder(it) }
    }

    fun getNavController(): NavController = navController

    fun getPlatOrderNo(): String? = platOrderNo

    fun getApiService(): FxPayApiService = api

    /** The pre-order gives the amount; then the channels of the order are listed. */
    private fun preOrder(orderNo: String) {
        val params = HashMap<String, String>()
        params["platOrderNo"] = orderNo
        // payWays is sent only when the caller passed a pay type; a null pay type leaves the key
        // out.
        intent.getStringExtra(EXTRA_PAY_TYPE)?.let { params["payWays"] = it }
        mRxManager.add(api.preOrder(params), object : RxSubscriber<HttpResultNew<FxPayPreOrderData>>(this) {
            override fun getLoadType(): Int = 2
            // On failure nothing more happens: queryPayWays is not called, so no channels are
            // listed.
            override fun onFail(throwable: Throwable?) {}
            override fun onSuccess(t: HttpResultNew<FxPayPreOrderData>?) {
                queryPayWays(orderNo)
            }
        })
        // This query is sent at once, alongside the pre-order rather than after it, so the order
        // data can arrive before or after the channels.
        mRxManager.add(api.queryOrder(hashMapOf<String, Any>("platOrderNo" to orderNo)),
            object : RxSubscriber<HttpResultNew<FxOrderData>>(this) {
                override fun getLoadType(): Int = 2
                override fun onFail(throwable: Throwable?) {}
                override fun onSuccess(t: HttpResultNew<FxOrderData>?) {
                    // A null reply or null data leaves the previous order value in place.
                    t?.data?.let { viewModel.getOrderData().value = it }
                }
            })
    }

    private fun queryPayWays(orderNo: String) {
        mRxManager.add(api.queryPayWays(hashMapOf<String, Any>("platOrderNo" to orderNo)),
            object : RxSubscriber<HttpResultNew<List<FxPayChannelData>>>(this) {
                override fun getLoadType(): Int = 2
                override fun onFail(throwable: Throwable?) {}
                override fun onSuccess(t: HttpResultNew<List<FxPayChannelData>>?) {
                    // A null or empty reply still replaces the channel list, but only a non-empty
                    // list selects a channel, the first one, as the default.
                    val channels = t?.data ?: emptyList()
                    viewModel.getChannelListData().value = channels
                    channels.firstOrNull()?.let { viewModel.getChannelData().value = it }
                }
            })
    }

    /** Pays in the channel's mini program; coming back shows the progress page. */
    fun payWithChannel(channel: FxPayChannelData) {
        ShareUtils.getInstance().openMiniProgram(channel.miniAppId, channel.path)
        // The flag is set after the mini program is opened, so the next onResume treats the return
        // to this screen as the end of the payment, whatever the outcome.
        awaitingPayResult = true
    }

    override fun onResume() {
        super.onResume()
        if (awaitingPayResult) {
            awaitingPayResult = false
            // Navigation waits for onResume instead of happening in payWithChannel, so the
            // progress page appears only when the user comes back.
            navController.navigate(R.id.action_to_progress)
        }
    }

    fun showPayFailure() {
        showToast(getString(R.string.pay_result_fail))
        finishWithResult(-1)
    }

    fun finishWithResult(result: Int) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PAY_RESULT, result))
        finish()
    }

    /** Leaving before the order is paid asks first. */
    fun closePay() {
        // An order the view model reports as paid skips the dialog and returns 0.
        if (viewModel.getOrderData().value?.isSuccess() == true) {
            finishWithResult(0)
            return
        }
        DialogUtil.showActionDialog(this, "确认放弃付款?", "订单会保留一段时间,超过支付时效将自动取消,请尽快支付",
            "继续支付", "确认离开", object : DialogUtil.Callback {
                // onConfirm keeps the page open; if the progress page is showing, it steps back
                // from it. Only onCancel ends the page, with -2.
                override fun onConfirm(content: String) {
                    if (navController.currentDestination?.id == R.id.progressFragment) {
                        navController.navigateUp()
                    }
                }

                override fun onCancel() {
                    onConfirmDialogCancelled()
                }
            })
    }

    fun onConfirmDialogCancelled() {
        finishWithResult(-2)
    }

    override fun onBackPressed() {
        closePay()
    }

    companion object {
        private const val EXTRA_ORDER_NO = "order_no"
        private const val EXTRA_PAY_TYPE = "pay_type"
        private const val EXTRA_PAY_RESULT = "pay_result"

        @JvmStatic
        fun createIntent(context: Context?, orderNo: String?, payType: String?): Intent =
            Intent(context, FxPayActivity::class.java)
                .putExtra(EXTRA_ORDER_NO, orderNo)
                .putExtra(EXTRA_PAY_TYPE, payType)

        /** The pay result code; -2 (cancelled) when the page returned none. */
        fun getPayResult(data: Intent?): Int = data?.getIntExtra(EXTRA_PAY_RESULT, -2) ?: -2
    }
}
