/*
 * Shows a barcode and QR code that let the user pay a merchant, after walking them through the
 * prerequisites the wallet API reports. initViewsAndEvents starts a chain of checks: payment code
 * opened, then real-name status, then transaction password. Each check is skipped when a true flag
 * is already cached in VkSPUtils, and each failure sends the user to another page and shows a
 * dialog whose confirm restarts the chain. Once the chain passes, loadQrcodeFlow requests a code
 * for the first bound card and starts two Rx polls held in fields: one fetches a fresh code every
 * minute for bankId, the other polls the order status of the code on screen. Each newly shown code
 * restarts the order poll, and onDestroy disposes both.
 */
package com.aldemex.activity.module.common.pay

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.NetworkUtils
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.NoDoubleClickListener
import com.aldemex.activity.model.host.OnewhoHost
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.common.model.response.BankCardData
import com.aldemex.activity.module.common.model.response.CheckRealNameAuthenticationStatus
import com.aldemex.activity.module.common.model.response.CheckSetTransactionPwdData
import com.aldemex.activity.module.common.model.response.UnionOrderStatusData
import com.aldemex.activity.module.common.model.response.UnionPayStatus
import com.aldemex.activity.module.common.model.response.UnionQrcodeData
import com.aldemex.libvanke.base.BaseAppManager
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxSchedule
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.VkSPUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.reflect.full.createInstance

import kotlinx.android.synthetic.main.activity_unionpay_qrcode.*

@Route(path = "/app/UnionPayQrcodeActivity")
class UnionPayQrcodeActivity : BaseTopBarActivity(), OnBankCardChangeListener {
    // Single API instance shared by every request in this screen, including the two polls.
    private val walletApi = HttpManager.getInstance().getApi(WalletApiService::class.java)
    // The code currently on screen. showQrcode replaces it, even with null, so the image click
    // handlers do nothing until a code has loaded.
    private var qrcodeData: UnionQrcodeData? = null
    // Overwritten whenever a card list arrives: by loadQrcodeFlow, the bottom sheet and
    // loadBankCards.
    var bankCards: List<BankCardData>? = null
    // Stays -1 until showBankCard runs. The minute poll reads this field on every tick, so
    // changing the shown card also changes which card new codes are requested for.
    var bankId: Int = -1
        private set
    // Set when the user is sent to the transaction-password page, so the next onResume can
    // continue the flow.
    private var pwdSetupPending = false
    // Both disposables are kept outside mRxManager, so the cancel methods and onDestroy must
    // dispose them by hand.
    private var orderPollDisposable: Disposable? = null
    private var qrcodePollDisposable: Disposable? = null

    companion object {}

    override fun getChildContentViewLayoutID() = R.layout.activity_unionpay_qrcode

    override fun getTopTitle(): CharSequence = "向商家付款"

    // Without these calls both interval polls would keep issuing requests after the screen is
    // gone.
    override fun onDestroy() {
        super.onDestroy()
        cancelOrderPolling()
        cancelQrcodePolling()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, since the codes
        // on screen can be used to pay.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        val cardColor = Color.parseColor("#64B9D8")
        BarUtils.setStatusBarColor(this, cardColor)
        topBarLayout.background = ColorDrawable(cardColor)

        adjustBrightness()
        bank_layout.setOnClickListener { showBankCardSheet() }

        scan_layout.setOnClickListener { RouteManager.navigate(this@UnionPayQrcodeActivity, RouteUtil.getRouteUrl("/common/scan_qr")) }

        // Refreshing restarts the code timer with zero delay, which cancels the running timer and
        // requests a new code at once.
        refresh_layout.setOnClickListener(object : NoDoubleClickListener(10000) {
            override fun onSingleClick(v: View) {
                startQrcodeTimer(0)
            }
        })
        // Both images open a full-screen view of the same qrNo, wrapped by
        // HttpUtil.buildDataBundle.
        barcode_img.setOnClickListener { qrcodeData?.let { data -> readyGo(BarcodeShowActivity::class.java, HttpUtil.buildDataBundle(data.qrNo)) } }
        qrcode_img.setOnClickListener { qrcodeData?.let { data -> readyGo(QrcodeShowActivity::class.java, HttpUtil.buildDataBundle(data.qrNo)) } }

        desc_tv.setOnClickListener {
            RouteManager.navigate(this,
                HttpApiConfig.getHostUrl(OnewhoHost::class.java) + "wallet/app/instructionsForUse")
        }

        // Entry point of the prerequisite chain. Codes are only requested once it reaches
        // loadQrcodeFlow.
        checkUnionPayStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The order poll stops itself after the first order status arrives, so a result with
        // request code 1 restarts it for the code still on screen.
        if (requestCode == 1) {
            qrcodeData?.let { startOrderPolling(it.qrNo) }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The password page gives no result back here, so returning to this screen is what
        // continues the flow.
        if (pwdSetupPending) {
            resumePasswordSetup()
        }
    }

    private fun checkUnionPayStatus() {
        // The cached flag is only ever written as true in this class, so once the server has
        // reported the payment code as open, the status call is never made again.
        if (VkSPUtils.getInstance().getBoolean("sp_has_set_union_pay")) {
            checkTransactionPwd()
        } else {
            mRxManager.add(walletApi.getUnionPayStatus(), object : RxSubscriber<HttpResultNew<UnionPayStatus>>(this) {
                override fun onFail(throwable: Throwable) {
                }

                override fun onSuccess(t: HttpResultNew<UnionPayStatus>?) {
                    val unionPayStatus = t?.data
                    // A null response body counts the same as closed and falls through to the
                    // real-name check.
                    if (unionPayStatus != null && unionPayStatus.openStatus) {
                        VkSPUtils.getInstance().put("sp_has_set_union_pay", true)
                        checkTransactionPwd()
                    } else {
                        checkRealName()
                    }
                }
            })
        }
    }

    private fun resumePasswordSetup() {
        // The local flag is only set by checkTransactionPwd, so this usually shows the dialog, and
        // its confirm re-asks the server through the full chain.
        if (!VkSPUtils.getInstance().getBoolean("sp_has_set_pwd")) {
            showPwdSetupDialog("密码设置完成")
        } else {
            loadQrcodeFlow()
        }
        // Cleared after either branch so the next onResume does not repeat it.
        pwdSetupPending = false
    }

    private fun showPwdSetupDialog(content: String) {
        // Confirm re-runs checkUnionPayStatus from the start and cancel closes the screen. Both
        // the real-name and bind-card detours rely on this to resume.
        DialogUtil.showActionDialog(this, "", content, "下一步", "取消",
            object : DialogUtil.Callback {
                override fun onConfirm(content: String) = checkUnionPayStatus()

                override fun onCancel() = finish()
            })
    }

    private fun promptApplyUnionPay() {
        showToast("请先申请开通付款码")
        // The bind-card page opens on top, and the dialog is waiting here when the user comes
        // back.
        RouteManager.navigate(this,
            HttpApiConfig.getHostUrl(OnewhoHost::class.java) + "wallet/app/unionPayBindCard")
        showPwdSetupDialog("已开通银联付款支付")
    }

    private fun checkRealName() {
        // Same caching pattern as checkUnionPayStatus: a true flag skips the server call.
        if (VkSPUtils.getInstance().getBoolean("sp_has_set_real_name")) {
            promptApplyUnionPay()
        } else {
            mRxManager.add(walletApi.checkRealNameAuthentication(),
                object : RxSubscriber<HttpResultNew<CheckRealNameAuthenticationStatus>>(this) {

                    override fun onFail(throwable: Throwable) {
                    }

                    override fun onSuccess(t: HttpResultNew<CheckRealNameAuthenticationStatus>?) {
                        val status = t?.data
                        if (status != null && status.status) {
                            VkSPUtils.getInstance().put("sp_has_set_real_name", true)
                            promptApplyUnionPay()
                        } else {
                            showToast("请先实名认证")
                            RouteManager.navigate(this@UnionPayQrcodeActivity,
                                HttpApiConfig.getWebHost() + "fe-event-pages/realname_auth")
                            showPwdSetupDialog("已经完成实名")
                        }
                    }
                })
        }
    }

    private fun loadQrcodeFlow() {
        // Chains two requests: the card list, then a code for the first card. A null or empty list
        // becomes an error, so onSuccess is not reached and no timer starts.
        val unionObservable = walletApi.getBankCardList().flatMap { t ->
            bankCards = t?.data
            if (bankCards != null && bankCards!!.isNotEmpty()) {
                applyQrcode(bankCards!![0].id)
            } else Observable.error {
                Throwable("还未绑定银行卡")
            }
        }
        mRxManager.add(unionObservable, object : RxSubscriber<HttpResultNew<UnionQrcodeData>>(this) {
            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(t: HttpResultNew<UnionQrcodeData>?) {
                // showQrcode also starts the order poll for the new code.
                showQrcode(t?.data)
                // showBankCard must run before startQrcodeTimer, because the timer requests codes
                // for the bankId that showBankCard sets.
                bankCards?.let {
                    if (it.isNotEmpty()) showBankCard(it[0])
                }
                // 第一次, 1分钟以后开始轮询二维码
                startQrcodeTimer(60000L)
            }
        })
    }

    private fun adjustBrightness() {
        // Raises only this window's brightness to at least 127 on the 0 to 255 scale. For example,
        // 40 becomes 127 and 200 is left as it is.
        val brightness = BrightnessUtils.getWindowBrightness(window)
        if (brightness < 127) BrightnessUtils.setWindowBrightness(window, 127)
    }

    private fun checkTransactionPwd() {
        // When the password is already set, the chain ends here and codes are loaded.
        if (VkSPUtils.getInstance().getBoolean("sp_has_set_pwd")) {
            loadQrcodeFlow()
        } else {
            mRxManager.add(walletApi.checkSetTransactionPwd(),
                object : RxSubscriber<HttpResultNew<CheckSetTransactionPwdData>>(this) {

                    override fun onFail(throwable: Throwable) {
                    }

                    override fun onSuccess(t: HttpResultNew<CheckSetTransactionPwdData>?) {
                        val status = t?.data
                        // A null response body counts as needing a password.
                        if (status != null && !status.needSet) {
                            VkSPUtils.getInstance().put("sp_has_set_pwd", true)
                            loadQrcodeFlow()
                        } else {
                            showToast("请先设置交易密码")
                            RouteManager.navigate(this@UnionPayQrcodeActivity,
                                RouteUtil.getRouteUrl("/MyHome/SetTransactionPwd"))
                            // Picked up by onResume after the password page closes.
                            pwdSetupPending = true
                        }
                    }
                })
        }
    }

    // Builds the request for a new payment code. The parameter bankId shadows the field, so
    // callers decide which card is used.
    private fun applyQrcode(bankId: Int): Observable<HttpResultNew<UnionQrcodeData>> {
        val map = LinkedHashMap<String, Any>()
        // In this utility library, true asks for an IPv4 address.
        val currentIpAddress = NetworkUtils.getIPAddress(true)
        val deviceId = DeviceConfig.getDeviceIdForGeneral(this)
        map["bankCardId"] = bankId
        map["deviceId"] = deviceId
        map["deviceType"] = "1"
        val created = ZZEContext.getInstance().userInfo.created
        // Reformats the account creation time from "yyyy-MM-dd HH:mm:ss" to the eight-digit
        // "yyyyMMdd" form that the request sends.
        val cal = TimeUtil.parseDateTime(created, "yyyy-MM-dd HH:mm:ss")
        val usrRgstrDt = TimeUtil.formatDate(cal, "yyyyMMdd")
        map["usrRgstrDt"] = usrRgstrDt
        map["sourceIp"] = currentIpAddress
        return walletApi.applyQrcode(map)
    }

    private fun showBankCard(data: BankCardData) {
        // Updating bankId here is what points later code requests at this card.
        bankId = data.id
        val envi = EnviManager.getCurrentEnvi()
        val hostMap = EnviManager.hostCache
        val hostName = OnewhoHost::class.java.name
        // Creates the host object by reflection on first use and caches it under its class name.
        // createInstance needs a constructor that can be called with no arguments.
        val onewhoHost = hostMap.getOrPut(hostName) { OnewhoHost::class.createInstance() }
        // The logo URL is the host for the current environment plus a path that embeds the bank
        // code.
        val bankLogoUrl = onewhoHost.getEnviValue(envi.name) + "wallet/app/bankLogo/${data.bankCode}@3x.png"
        ImageLoaderProxy.getInstance().loadImage(bankLogoUrl, bank_img)
        bank_name_tv.text = "${data.bankName}（${data.bankAccount}）"
    }

    private fun showQrcode(data: UnionQrcodeData?) {
        qrcodeData = data
        data?.let {
            // The barcode is encoded at 300 by 80 dp and the QR code at 180 dp, both converted to
            // pixels.
            val barcode = QRCodeEncoder.syncEncodeBarcode(data.qrNo,
                DisplayUtil.dp2px(300f),
                DisplayUtil.dp2px(80f), 0)
            barcode_img.setImageBitmap(barcode)
            val qrcode = QRCodeEncoder.syncEncodeQRCode(data.qrNo, DisplayUtil.dp2px(180f))
            qrcode_img.setImageBitmap(qrcode)
            // Every new code restarts order polling, so the order poll always follows the code on
            // screen.
            startOrderPolling(data.qrNo)
        }
    }

    private fun startOrderPolling(qrNo: String) {
        cancelOrderPolling()
        // Asks every 1.5 seconds, starting at once. flatMap starts a request on each tick without
        // waiting for the previous one, and a failed request yields nothing instead of ending the
        // stream.
        orderPollDisposable = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
            .flatMap {
                walletApi.checkOrderResultInfo(mapOf("qrNo" to qrNo))
                    .onErrorResumeNext(Observable.empty<HttpResultNew<UnionOrderStatusData>>())
            }
            .takeUntil {
                val data = it.data
                return@takeUntil data != null && (data.dealStatus || data.orderStatus)
            }
            .compose(RxSchedule.applySchedulers())
            .subscribeWith(object : RxSubscriber<HttpResultNew<UnionOrderStatusData>>() {
                override fun onFail(throwable: Throwable) {
                }

                override fun onSuccess(t: HttpResultNew<UnionOrderStatusData>?) {
                    val data = t?.data
                    // A finished deal takes precedence: if both flags are set, the result page is
                    // opened rather than the password check.
                    if (data != null && data.dealStatus) {
                        navigateToPayResult(data)
                    } else if (data != null && data.orderStatus) {
                        verifyUnionPassword(data)
                    }
                }
            })
    }

    private fun navigateToPayResult(data: UnionOrderStatusData) {
        RouteManager.navigate(this,
            HttpApiConfig.getHostUrl(OnewhoHost::class.java) + "wallet/app/unionPayResult?orderId=" + data.dealResult.orderNo)
        finish()
    }

    private fun verifyUnionPassword(data: UnionOrderStatusData) {
        // Registers this activity with BaseAppManager before launching the check. The check
        // receives the code number, merchant name and amount from the order result.
        BaseAppManager.getInstance().addActivity(this)
        CheckUnionPasswordActivity.start(this, data.qrNo, data.orderResult.merName,
            data.orderResult.txnAmt)
    }

    private fun startQrcodeTimer(delay: Long) {
        cancelQrcodePolling()
        // Each tick of this interval requests one fresh code, once per minute. A request that
        // fails is skipped and the next tick tries again. Only cancelQrcodePolling stops it.
        qrcodePollDisposable = Observable.interval(delay, 1000 * 60, TimeUnit.MILLISECONDS)
            .flatMap {
                // Reads the bankId field on each tick, not a value captured when the timer
                // started.
                applyQrcode(bankId)
                    .onErrorResumeNext(Observable.empty<HttpResultNew<UnionQrcodeData>>())
            }
            .compose(RxSchedule.applySchedulers())
            .subscribeWith(object : RxSubscriber<HttpResultNew<UnionQrcodeData>>() {
                override fun onFail(throwable: Throwable) {
                }

                override fun onSuccess(t: HttpResultNew<UnionQrcodeData>?) {
                    showQrcode(t?.data)
                }
            })
    }

    private fun cancelOrderPolling() {
        // The field is cleared only after an actual dispose. A disposable that is already disposed
        // stays referenced but is harmless.
        orderPollDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                orderPollDisposable = null
            }
        }
    }

    private fun cancelQrcodePolling() {
        qrcodePollDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                qrcodePollDisposable = null
            }
        }
    }

    private fun showBankCardSheet() {
        // Fetches a fresh list each time so the sheet reflects cards bound elsewhere. A null list
        // opens nothing.
        mRxManager.add(walletApi.getBankCardList(), object : RxSubscriber<HttpResultNew<List<BankCardData>>>(this) {
            override fun getLoadType() = 2

            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(t: HttpResultNew<List<BankCardData>>?) {
                bankCards = t?.data
                bankCards?.let {
                    // The sheet gets a copy of the list and the current bankId.
                    val fragment = UnionBankListBottomSheet.newInstance(ArrayList(it), bankId)
                    fragment.show(supportFragmentManager, fragment.javaClass.name)
                }
            }
        })
    }

    // Called through OnBankCardChangeListener when the user picks a card.
    override fun onBankCardChanged(card: BankCardData) {
        selectBankCard(card)
    }

    private fun selectBankCard(cardData: BankCardData) {
        // Order matters: showBankCard sets bankId before the timer's zero-delay tick requests a
        // code for it.
        showBankCard(cardData)
        startQrcodeTimer(0)
        loadBankCards() // 获取最新银行列表
    }

    private fun loadBankCards() {
        mRxManager.add(walletApi.getBankCardList(), object : RxSubscriber<HttpResultNew<List<BankCardData>>>(this) {
            override fun getLoadType() = 2

            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(t: HttpResultNew<List<BankCardData>>?) {
                // Refreshes only the stored list. Nothing on screen changes here.
                bankCards = t?.data
            }
        })
    }
}
