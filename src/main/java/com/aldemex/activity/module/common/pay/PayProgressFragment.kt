/*
 * Shows a ten-second countdown while polling the server once per second for the result of the host
 * activity's main order, then hands that result to NewPayActivity. loadData starts both a
 * CountDownTimer, which drives the progress bar, and an Rx interval chain that queries the order
 * detail. Whichever finishes first stops the other. A result cancels the timer, and a timeout
 * disposes the polling and asks whether to keep paying. The host must be NewPayActivity, and the
 * fragment shares PayViewModel with it.
 */
package com.aldemex.activity.module.common.pay

import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CommonApiService
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.common.model.response.OrderData
import com.aldemex.libvanke.data.HttpManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PayProgressFragment : BaseNavFragment() {

    private val viewModel by activityViewModels<PayViewModel>()
    private var timer: CountDownTimer? = null
    private var pollingDisposable: Disposable? = null

    override fun getContentViewLayoutID(): Int
        = R.layout.fragment_new_channel_pay_progress

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        mainText = ""
        requireView().findViewById<ConstraintLayout>(R.id.layout_title_bar).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_window_white))
        leftClickListener = {
            context?.let {
                (it as NewPayActivity).onBackPressed()
            }
        }
        requireView().findViewById<QMUIProgressBar>(R.id.progress_bar)
            .setTextSize(ConvertUtils.sp2px(18f))
        // Shows whole seconds left, truncated: with maxValue 10000 and value 2500 the label is
        // "7秒".
        requireView().findViewById<QMUIProgressBar>(R.id.progress_bar)
            .setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                val seconds = (maxValue - value) / 1000
                "${seconds}秒"
            }
    }

    override fun loadData() {
        startPolling()
    }

    private fun startPolling() {
        // The timeout is in milliseconds, and the timer ticks every 10 ms for a smooth bar.
        val timeout = 10_000L
        // Cancelling here and disposing below keeps a repeated call from leaving two timers or two
        // polls running.
        timer?.cancel()
        timer = object : CountDownTimer(timeout, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress counts elapsed milliseconds, so millisUntilFinished 7400 gives 2600.
                val value = timeout - millisUntilFinished
                requireView().findViewById<QMUIProgressBar>(R.id.progress_bar).progress = value.toInt()
            }

            // On timeout, polling is stopped first so a late result can't act while the dialog is
            // up.
            override fun onFinish() {
                pollingDisposable?.dispose()
                showConfirmDialog()
            }
        }
        pollingDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timer?.start()
        val activity = this.activity as NewPayActivity

        // Poll the order status every second until it has a result
        pollingDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .flatMap {
                // Each tick sends one request keyed by the activity's main order number.
                HttpManager.getInstance().getApi<CommonApiService>(CommonApiService::class.java).queryOrderDetail(
                    hashMapOf<String, Any?>().apply {
                        put("order_id", activity.getMainOrderNo())
                    })
            }
            .filter {
                val orderData = it.data as OrderData
                orderData.hasResult()
            }
            .takeUntil {
                val orderData = it.data as OrderData
                orderData.hasResult()
            }
            .retry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Stopping the timer prevents the timeout dialog after a result has arrived.
                timer?.cancel()
                // Copies the server's updatedAt onto the order held in the shared view model.
                viewModel.orderLiveData.value?.let { pay ->
                    pay.updatedAt = (it.data as OrderData).updatedAt
                }
                if ((it.data as OrderData).isSuccess()) { // 支付成功
                    (activity as NewPayActivity).handlePayResult(0)
                } else { // 支付失败
                    (activity as NewPayActivity).reportPayResult(-1)
                }
            }
    }

    private fun showConfirmDialog() {
        context?.let {
            // No second dialog is shown while the activity already has its pay dialog open.
            if (!(it as NewPayActivity).getPayDialogShowing()) {
                DialogUtil.showActionDialog(
                    it,
                    "提示",
                    "当前订单暂未支付成功,是否继续支付",
                    "继续支付",
                    "取消",
                    object : DialogUtil.Callback {
                        override fun onConfirm(content: String) {
                            // With no initial pay type, this navigates back one destination.
                            // Otherwise it reports code -4 to the activity.
                            if (it.getInitialPayType().isNullOrEmpty()) {
                                it.navController.navigateUp()
                            } else {
                                (it as NewPayActivity).reportPayResult(
                                    -4,
                                    ""
                                )
                            }
                        }

                        override fun onCancel() {
                            (it as NewPayActivity).exitPage()
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both sources so neither calls back into the activity after the fragment is gone.
        timer?.cancel()
        pollingDisposable?.dispose()
    }
}
