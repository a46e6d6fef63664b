/*
 * Runs the payment of one order and returns its outcome to the caller. The order number from the
 * start intent is loaded through NewPayService, and the order and chosen channel go into the
 * shared PayViewModel. Public getters and the pay, result and exit methods are open to the hosted
 * pages. dispatchPayType fetches the pay parameters and hands them to the wallet check, AliPay,
 * WeChat or an outside URL; onResume moves to the progress page after an outside app or page
 * returns. The activity's own exits go through reportPayResult, which sets RESULT_OK with the
 * code, the order number and the last-loaded order, then finishes.
 */
package com.aldemex.activity.module.common.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.aldemex.activity.R
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.common.model.apiservice.PayApiService
import com.aldemex.activity.common.apiservice.NewPayService
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.module.common.model.response.PayChannelData
import com.aldemex.activity.module.common.model.response.PayOrderData
import com.aldemex.activity.module.common.model.response.PayResponse
import com.aldemex.activity.module.pay.AliPay
import com.aldemex.activity.module.pay.PayChannel
import com.aldemex.activity.module.pay.WalletPay
import com.aldemex.activity.module.pay.WechatPay
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

/**
 * Payment host: loads the order and its channels, hosts PayFragment, PayProgressFragment and
 * PayResultFragment (pay_navigator) and returns the result to the caller (request 1001) as
 * "pay_result" (0 paid, -1 failed, -2 cancelled, -3 pending), "pay_order" and "order_id".
 */
class NewPayActivity : BaseCommonActivity() {

    /**
     * Set from the nav host in initViewsAndEvents; every navigate call here relies on that having
     * run first.
     */
    lateinit var navController: NavController
    private val viewModel: PayViewModel by viewModels()
    /**
     * Null when the caller passed no order number: then no order is queried, and the wallet branch
     * of dispatchPayType returns before starting its check.
     */
    private var mainOrderNo: String? = null
    /**
     * When true, handlePayResult returns 0 and -3 straight to the caller instead of opening the
     * result page.
     */
    private var skipSuccessPage = false
    /**
     * Pay type preset only by startPayFromFragment; queryOrder pays at once with the channel whose
     * payType matches it.
     */
    private var initialPayType: String? = null
    /**
     * True while the leave dialog of exitPage is open; both dialog answers reset it.
     */
    private var payDialogShowing = false
    /**
     * Set after WeChat or an outside URL is launched, so the next onResume opens the progress page
     * once.
     */
    private var awaitingPayResult = false

    override fun getContentViewLayoutID(): Int = R.layout.activity_new_pay

    override fun getLoadingTargetView(): View = findViewById(R.id.root_round_layout)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        mainOrderNo = intent.getStringExtra(EXTRA_ORDER_ID)
        skipSuccessPage = intent.getBooleanExtra(EXTRA_SKIP_SUCCESS, false)
        initialPayType = intent.getStringExtra(EXTRA_PAY_TYPE)
        // The layout must hold a NavHostFragment under pay_nav_host_fragment, or this cast throws.
        val host = supportFragmentManager.findFragmentById(R.id.pay_nav_host_fragment) as NavHostFragment
        navController = host.navController
        // The graph is set before queryOrder starts, because the query's callback may navigate
        // through dispatchPayType.
        navController.setGraph(R.navigation.pay_navigator)
        // Without an order number nothing is loaded and the page stays on the graph's start
        // destination.
        mainOrderNo?.let { queryOrder(it) }
    }

    fun getMainOrderNo(): String? = mainOrderNo

    fun getInitialPayType(): String? = initialPayType

    fun getPayDialogShowing(): Boolean = payDialogShowing

    private fun queryOrder(orderNo: String) {
        val call = HttpManager.getInstance().getApi(NewPayService::class.java).queryOrderDetail(orderNo)
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<PayOrderData>>(this) {
            override fun getLoadType(): Int = 2
            // A failed query does nothing here, so the view model stays empty.
            override fun onFail(throwable: Throwable?) {}
            override fun onSuccess(t: HttpResultNew<PayOrderData>?) {
                // A response without data returns before any live data is set.
                val order = t?.data ?: return
                viewModel.orderLiveData.value = order
                // Example: with initialPayType "x" and channels [a, x], channel x is selected and
                // paid at once; with no match the first channel is only selected and the user
                // picks.
                val initial = order.payChannels?.firstOrNull { TextUtils.equals(it.payType, initialPayType) }
                (initial ?: order.getFirstChannel())?.let { viewModel.channelLiveData.value = it }
                // A caller that already chose the pay type skips the channel list.
                if (initial != null) dispatchPayType(initial)
            }
        })
    }

    /** Asks the server for the pay parameters of the chosen channel, then hands over to it. */
    fun dispatchPayType(item: PayChannelData.PayChannelItem) {
        // The channel is recorded first, so the view model holds it even when the wallet branch
        // returns early.
        viewModel.channelLiveData.value = item
        if (TextUtils.equals(item.payType, PayChannel.PAY_MODE_WALLET_PAY.channelName)) {
            // The wallet: a set password first (else SetPayPwdAct), then CheckPasswordActivity pays (request 4001).
            val check = WalletPay.Companion.CheckTransactionPwdCallback()
            check.activity = this
            // Without an order number the wallet check is never started.
            check.orderNo = mainOrderNo ?: return
            check.payMethod = PayChannel.PAY_MODE_WALLET_PAY.channelName
            // The order's amount to pay travels in the callback's payType field.
            check.payType = viewModel.orderLiveData.value?.userPayAmt
            mRxManager.add(HttpManager.getInstance().getApi(WalletApiService::class.java).checkSetTransactionPwd(), check)
            return
        }
        // Every other channel posts order_id and pay_type to loadNewPayInfo and branches on the
        // pay type once the answer arrives.
        val params = HashMap<String, Any?>()
        params["order_id"] = mainOrderNo
        params["pay_type"] = item.payType
        val call = HttpManager.getInstance().getApi(PayApiService::class.java).loadNewPayInfo(params)
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<PayResponse>>(this) {
            override fun getLoadType(): Int = 1
            // A failed request leaves the current page as it is.
            override fun onFail(throwable: Throwable?) {}
            override fun onSuccess(t: HttpResultNew<PayResponse>?) {
                // A response without data ends the flow without navigating.
                val response = t?.getData() ?: return
                when (item.payType) {
                    PayChannel.PAY_MODE_ALIPAY.channelName, PayChannel.PAY_MODE_HUNDSUN_ALIPAY.channelName ->
                        AliPay(this@NewPayActivity, object : AliPay.OnAliResultListener {
                            // The AliPay answer goes straight to handlePayResult, with no progress
                            // page in between.
                            override fun onPayResult(resultFlag: Int) = handlePayResult(resultFlag)
                            override fun onAuthSuccess(alipayOpenId: String?) {}
                        }).payV2(response.payInfo)
                    PayChannel.PAY_MODE_WECHAT.channelName, PayChannel.PAY_MODE_HUNDSUN_WECHAT.channelName -> {
                        WechatPay.startWechatPay(this@NewPayActivity, response.extra, response.payInfo)
                        // Returning from WeChat makes onResume open the progress page, which asks
                        // the server for the result.
                        awaitingPayResult = true
                    }
                    else -> if (!TextUtils.isEmpty(response.thirdPayUrl)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.thirdPayUrl)))
                        awaitingPayResult = true
                    } else {
                        navController.navigate(R.id.action_to_progress)
                    }
                }
            }
        })
    }

    /** The wallet's password page (request 4001) answers "data": 0 paid, -1 failed; closed, it answers nothing. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer with data is handled; a missing "data" extra counts as -1
        // (failed).
        if (requestCode == 4001 && resultCode == RESULT_OK && data != null) handlePayResult(data.getIntExtra("data", -1))
    }

    /** Back from an outside pay app or page: the progress page asks the server for the result. */
    override fun onResume() {
        super.onResume()
        if (awaitingPayResult) {
            // Cleared before navigating, so later resumes don't open the progress page again.
            awaitingPayResult = false
            navController.navigate(R.id.action_to_progress)
        }
    }

    /** 0 paid: the result page (or straight back when the caller skips it); else back to the caller. */
    fun handlePayResult(result: Int) {
        // The code is stored on the order before either branch, so the result page and the
        // returned order both carry it.
        viewModel.orderLiveData.value?.payResult = result
        // Example: -3 with skipSuccessPage false opens the result page just as 0 does; with
        // skipSuccessPage true, 0 and -3 go back to the caller at once, as -1 and -2 do in every
        // case.
        if ((result == 0 || result == -3) && !skipSuccessPage) {
            // Setting the same object again makes LiveData notify its observers, so the pages see
            // the changed payResult.
            viewModel.orderLiveData.value = viewModel.orderLiveData.value
            navController.navigate(R.id.action_to_result)
        } else {
            reportPayResult(result)
        }
    }

    /**
     * Gives Java callers a one-argument reportPayResult(result) as well.
     */
    @JvmOverloads
    fun reportPayResult(result: Int, message: String? = null) {
        // A non-empty message is shown as a toast before the page closes.
        if (!message.isNullOrEmpty()) showToast(message)
        viewModel.orderLiveData.value?.payResult = result
        // The order number is returned even when the order never loaded; the order itself is added
        // only if it was loaded.
        val data = Intent().putExtra(EXTRA_PAY_RESULT, result).putExtra(EXTRA_ORDER_ID, mainOrderNo)
        viewModel.orderLiveData.value?.let { data.putExtra(EXTRA_PAY_ORDER, it) }
        // Every outcome uses RESULT_OK; callers tell outcomes apart by pay_result.
        setResult(RESULT_OK, data)
        finish()
    }

    fun finishWithSuccess() = reportPayResult(0)

    /** Leaving before paying asks first; leaving reports -2 (cancelled). */
    fun exitPage() {
        // Marked before the dialog shows, so hosted pages reading getPayDialogShowing see it open.
        payDialogShowing = true
        DialogUtil.showActionDialog(this, "确认放弃付款?", "订单会保留一段时间,超过支付时效将自动取消,请尽快支付",
            "继续支付", "确认离开", object : DialogUtil.Callback {
                override fun onConfirm(content: String) {
                    // Staying on the page only clears the flag; nothing is reported.
                    payDialogShowing = false
                }

                override fun onCancel() {
                    payDialogShowing = false
                    // Leaving reports -2 and closes the activity.
                    reportPayResult(-2)
                }
            })
    }

    override fun onBackPressed() {
        // An order whose isSuccess() is true leaves with 0; any other state, including an order
        // not yet loaded, goes through exitPage.
        if (viewModel.orderLiveData.value?.isSuccess() == true) finishWithSuccess() else exitPage()
    }

    companion object {
        const val REQUEST_CODE = 1001
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_SKIP_SUCCESS = "skip_success_page"
        private const val EXTRA_PAY_TYPE = "pay_type"
        private const val EXTRA_PAY_RESULT = "pay_result"
        private const val EXTRA_PAY_ORDER = "pay_order"

        @JvmStatic
        fun startPayActivity(activity: Activity, orderNo: String?) = startPayActivityWithSkip(activity, orderNo, false)

        @JvmStatic
        fun startPayActivityWithSkip(activity: Activity, orderNo: String?, skipSuccessPage: Boolean) {
            val intent = Intent(activity, NewPayActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderNo)
                .putExtra(EXTRA_SKIP_SUCCESS, skipSuccessPage)
            // The result reaches this activity's onActivityResult under REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        fun startPayFromFragment(fragment: Fragment, orderNo: String?, skipSuccessPage: Boolean, payType: String?) {
            val intent = Intent(fragment.requireContext(), NewPayActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderNo)
                .putExtra(EXTRA_SKIP_SUCCESS, skipSuccessPage)
                .putExtra(EXTRA_PAY_TYPE, payType)
            // Started from the fragment, so the result reaches the fragment's onActivityResult.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        /** The pay result code; -2 (cancelled) when the page returned none. */
        @JvmStatic
        fun getPayResultCode(data: Intent?): Int = data?.getIntExtra(EXTRA_PAY_RESULT, -2) ?: -2

        /** The order number the page was opened for. */
        @JvmStatic
        fun readPayOrder(data: Intent?): String? = data?.getStringExtra(EXTRA_ORDER_ID)

        /** The order as the page last loaded it (callers read it on a paid result, when it is there). */
        @JvmStatic
        fun getPayOrderExtra(data: Intent?): PayOrderData = data?.getSerializableExtra(EXTRA_PAY_ORDER) as PayOrderData
    }
}
