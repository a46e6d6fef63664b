/*
 * Runs a bottom-sheet payment screen for one pre-pay order. On start it queries the order's status
 * and its available pay channels, and publishes both into NewPayChannelViewModel LiveData.
 * Choosing a way calls createOrder, then hands the returned pay data to a browser URL, an Alipay
 * scheme link or a mini program, picked by PayWayEnum. The awaitingPayResult flag, or a
 * NewPayJumpMpEvent, moves navigation to the progress destination once the user comes back.
 * finishWithResult and finishWithSuccess report an Int under the "data" extra.
 */
package com.aldemex.activity.module.common.newpay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.net.RxHandleException
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_new_channel_pay.parent_layout
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/NewPayChannelActivity")
class NewPayChannelActivity : BaseCommonActivity() {

    /**
     * Pre-pay order number, injected from the "orderNo" extra. When it is null, initViewsAndEvents
     * starts no requests and createPayOrder throws.
     */
    @JvmField
    @Autowired
    var orderNo: String? = null

    /**
     * 如果为true, 支付成功后不再跳转支付结果页面, 直接返回结果
     */
    @JvmField
    @Autowired
    var skipSuccessPage: Boolean = false

    lateinit var navController: NavController
    val viewModel: NewPayChannelViewModel by viewModels()
    val apiService: NewPayChannelApiService by lazy { HttpManager.getInstance().getApi(NewPayChannelApiService::class.java) }
    var dialogShown: Boolean = false
    /**
     * Set after an external payment page or app is launched. onResume consumes it once to show the
     * progress screen.
     */
    private var awaitingPayResult: Boolean = false


    /**
     * 查询订单支付状态
     */
    private fun queryOrder2(orderNo: String) {
        // The order is looked up by prePayOrderNo together with the current user id.
        val params = HashMap<String, Any?>().apply {
            this["prePayOrderNo"] = orderNo
            this["platformUserId"] = ZZEContext.getInstance().userId
        }
        val call = apiService.queryOrder(params)
        mRxManager.add(
            call, object : RxSubscriber<HttpResultNew<PayOrderData>>(this) {
                override fun getLoadType(): Int = 2
                // On failure nothing is published, so orderLiveData keeps its previous value,
                // which is what onBackPressed checks.
                override fun onFail(throwable: Throwable?) {}
                override fun onSuccess(t: HttpResultNew<PayOrderData>?) {
                    viewModel.orderLiveData.value = t?.data
                }
            })
    }
    /**
     * 加载可用得支付列表
     */
    private fun loadPayMethods(orderNo: String) {
        val call = HttpManager.getInstance().getApi(NewPayChannelApiService::class.java)
            .getPayMethod(mapOf("prePayOrderNo" to orderNo))
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<PayChannelData>>(this) {
            override fun getLoadType(): Int = 2
            override fun onFail(throwable: Throwable?) {}
            override fun onSuccess(t: HttpResultNew<PayChannelData>?) {
                // A null response body still passes through and clears the channel list and the
                // selected way.
                onPayChannelsLoaded(t?.data)
            }
        })
    }

    /**
     * 打开支付地址, 并等待支付结果返回
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(url))
        startActivity(intent)
        // Set only after startActivity returns, so the next onResume moves to the progress screen.
        awaitingPayResult = true
    }

    /** 弹出放弃支付二次确认弹窗 */
    private fun showAbandonDialog() {
        DialogUtil.showActionDialog(
            this@NewPayChannelActivity,
            "确认放弃付款?",
            "订单会保留一段时间,超过支付时效将自动取消,请尽快支付", "继续支付",
            "确认离开",
            object : DialogUtil.Callback {
                override fun onConfirm(content: String) {
                    // Pops back only when the progress screen is showing; on any other destination
                    // the dialog just closes.
                    val dest = navController.currentDestination
                    if (dest != null && dest.id == R.id.progressFragment) {
                        navController.navigateUp()
                    }
                    dialogShown = false
                }

                override fun onCancel() {
                    showToast(resultMessage(-2))
                    // Leaves with -2, the cancel code, after showing the matching toast.
                    finishWithResult(-2)
                    dialogShown = false
                }

            })
        dialogShown = true
    }

    /**
     * 创建订单, 获取支付参数
     *
     * @param payWayCode 支付方式
     * @return Observable
     */
    fun createPayOrder(payWayCode: String): Observable<HttpResultNew<PayResponseData?>?>? {
        val apiService = HttpManager.getInstance().getApi(NewPayChannelApiService::class.java)
        val params = LinkedHashMap<String, Any>()
        // The !! makes a set orderNo a precondition: a null value throws NullPointerException
        // before any request is built.
        params["prePayOrderNo"] = orderNo!!
        params["payWayCode"] = payWayCode
        // getIPAddress(true) asks for the device's IPv4 address.
        params["deviceIp"] = NetworkUtils.getIPAddress(true)
        return apiService.createOrder(params)
    }

    /**
     * 支付结果
     * @param result 支付结果{
     * 0-成功
     * -1- 支付异常
     * -2-取消支付
     * 这里只判断了0 成功状态以外全部按失败处理}
     */
    fun finishWithResult(result: Int) {
        // The result travels under the "data" key, which parseResultCode reads with a default of
        // 0.
        val data = Intent().apply {
            putExtra("data", result)
        }
        when {
            // For example, -2 finishes with RESULT_OK and data -2. A 0 with skipSuccessPage false
            // stays open and navigates to the result screen. A 0 with skipSuccessPage true
            // finishes with 0.
            result != 0 || skipSuccessPage -> {
                setResult(RESULT_OK, data)
                finish()
            }
            else -> {
                navController.navigate(R.id.action_to_result)
            }
        }
    }

    fun startPay(channelWay: PayChannelWay) {
        // A way without a channel code, or a null request, ends here with no request and no
        // feedback.
        val payChannelWayCode = channelWay.payChannelWayCode ?: return
        val observable = createPayOrder(payChannelWayCode) ?: return
        mRxManager.add(observable, object : RxSubscriber<HttpResultNew<PayResponseData?>?>(this) {

            override fun getLoadType(): Int {
                return 1
            }

            override fun onSuccess(t: HttpResultNew<PayResponseData?>?) {
                val data = t?.data ?: return
                // 根据 代码判断支付方式, 然后开启支付
                NewPayChannelHelper.findPayWay(channelWay.payWayCode).let {
                    when (it) {
                        PayWayEnum.ALIPAY_LITE -> openWebPay(data)
                        PayWayEnum.ALIPAY_QR -> openAlipayQr(data)
                        PayWayEnum.WECHAT_LITE -> launchMiniProgram(data)
                        else -> openWebPay(data)
                    }
                }
            }

            override fun isHandleError(throwable: Throwable): Boolean {
                // Every other code defers to the base handler; onFail below does nothing either
                // way.
                return when (RxHandleException.getApiErrorCode(throwable)) {
                    // 错误码 294 不交给通用错误处理
                    294 -> false
                    else -> super.isHandleError(throwable)
                }
            }

            override fun onFail(throwable: Throwable) {

            }
        })
    }

    /**
     * filter() runs before the data is published so observers only see the filtered channels. The
     * first remaining way becomes the default selection; an empty list after filtering leaves no
     * selection.
     */
    fun onPayChannelsLoaded(data: PayChannelData?) {
        data?.filter()
        viewModel.channelLiveData.value = data
        viewModel.wayLiveData.value = data?.payChannelWays?.firstOrNull()
    }

    fun onPayWayClicked(item: PayChannelWay) {
        startPay(item)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_new_channel_pay
    }

    override fun getLoadingTargetView(): View {
        return parent_layout
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The window is styled before the navigation host is looked up.
        setupWindow()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pay_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.new_pay_channel_navigator)
        graph.setStartDestination(R.id.payFragment)
        // With no order number, neither the status query nor the channel list request is made.
        orderNo?.let {
            queryOrder2(it)
            loadPayMethods(it)
        }
    }

    fun openWebPay(data: PayResponseData) {
        val url = data.expend?.payUrl ?: return
        openUrl(url)
    }

    private fun setupWindow() {
        // A transparent background, a 0.5 dim and bottom gravity make the activity sit as a sheet
        // over the previous screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.dimAmount = 0.5F
        attributes.gravity = Gravity.BOTTOM
    }

    fun finishWithSuccess() {
        val data = Intent()
        data.putExtra("data", 0)
        setResult(RESULT_OK, data)
        finish()
    }

    fun openAlipayQr(data: PayResponseData) {
        // The pay URL is URL-encoded into the qrcode parameter of an alipays scheme link. A
        // missing payUrl launches nothing and leaves awaitingPayResult unset.
        data.expend?.payUrl?.let { openUrl("alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(it)}") }
    }

    fun launchMiniProgram(data: PayResponseData) {
        ShareUtils.getInstance().openMiniProgram(data.expend?.minAppId, data.expend?.path)
        // Set right after the launch call, so the next onResume moves to the progress screen even
        // if no NewPayJumpMpEvent arrives.
        awaitingPayResult = true
    }

    @Subscribe
    fun onWechatPayEvent(event: NewPayJumpMpEvent) {
        Logger.log("onWechatPayEvent -- NewPayJumpMpEvent")
        navigateToProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // navigateToProgress clears the flag, so later resumes do not navigate again.
        if (awaitingPayResult) {
            navigateToProgress()
        }
    }

    /**
     * @return 支付结果对应的提示文案
     */
    private fun resultMessage(result: Int): String {
        // Codes other than 0, -1 and -2 map to an empty message.
        return when (result) {
            0 -> getString(R.string.pay_result_success)
            -1 -> getString(R.string.pay_result_fail)
            -2 -> getString(R.string.pay_result_cancel)
            else -> ""
        }
    }

    override fun onBackPressed() {
        // A null order, for example when queryOrder2 failed or has not returned yet, fails the
        // isSuccess check and shows the abandon dialog.
        viewModel.orderLiveData.value.let {
            if (it?.isSuccess() == true) { // 成功后点击按钮直接退出
                finishWithSuccess()
            } else { // 其他状态需要确认
                showAbandonDialog()
            }
        }
    }

    private fun navigateToProgress() {
        navController.navigate(R.id.action_to_progress)
        // Cleared here, so the event path and the resume path both reset it.
        awaitingPayResult = false
    }

    fun cancelPay() {
        // Shows the cancel toast and finishes with -2.
        showResultAndFinish(-2)
    }

    fun showResultAndFinish(payResult: Int) {
        showToast(resultMessage(payResult))
        finishWithResult(-2)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, orderNo: String): Intent {
            return Intent(context, NewPayChannelActivity::class.java).apply {
                // The extra key matches the autowired orderNo field.
                putExtra("orderNo", orderNo)
            }
        }

        @JvmStatic
        fun parseResultCode(intent: Intent): Int {
            // A result intent without the extra reads as 0, the success code.
            return intent.getIntExtra("data", 0)
        }

    }

}
