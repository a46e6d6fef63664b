/*
 * Shows a ten-second countdown on a progress bar while querying the order once a second, then
 * hands the outcome to the hosting FxPayActivity. startPolling starts a CountDownTimer and an Rx
 * interval chain together: the timer moves the bar and reports failure when it runs out, while the
 * chain stores each order that has a result in the shared FxPayViewModel and stops at the first
 * one. handlePollResult cancels the timer so that only one outcome is reported. onDestroy stops
 * both.
 */
package com.aldemex.activity.module.common.fxpay

import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.libvanke.net.HttpResultNew

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_new_channel_pay_progress.*

/**
 * 付款通道操作进度
 */
class FxPayChannelProgressFragment : BaseNavFragment() {


    // Scoped to the activity, so the order stored here is seen by the other fragments of the pay
    // flow.
    private val viewModel: FxPayViewModel by activityViewModels()


    private var pollingSubscription: Disposable? = null

    private var countDownTimer: CountDownTimer? = null

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_new_channel_pay_progress

    override fun initViewsAndEvents() {
        mainText = ""
        layout_title_bar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_window_white
            )
        )
        // The cast assumes the fragment is hosted by FxPayActivity.
        leftClickListener = {
            context?.let {
                (it as FxPayActivity).onBackPressed()
            }
        }
        // ConvertUtils.sp2px is given 18f as the text size; the result is used as a pixel size for the
        // bar text.
        progress_bar.setTextSize(ConvertUtils.sp2px(18f))
        // The label shows the remaining whole seconds: with a max of 10000 and a value of 2650,
        // (7350) / 1000 gives 7秒, because integer division truncates.
        progress_bar.setQMUIProgressBarTextGenerator(
            QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                val second = (maxValue - value) / 1000
                "${second}秒"
            })
    }

    override fun loadData() {
        startPolling()
    }

    // 10秒倒计时内每秒查询一次订单结果
    fun startPolling() {
        val activity = activity as FxPayActivity
        // Cancelling before replacing keeps a restart from leaving two timers running, which would
        // report failure twice.
        countDownTimer?.cancel()
        // A 10 ms tick makes the bar move smoothly; the progress is the elapsed milliseconds.
        countDownTimer = object : CountDownTimer(10 * 1000, 10) {
            override fun onFinish() {
                pollingSubscription?.dispose()
                activity.showPayFailure()
            }

            override fun onTick(millisUntilFinished: Long) {
                progress_bar.progress = (10 * 1000 - millisUntilFinished).toInt()
            }
        }

        // Drops an earlier poll so only one chain writes to the view model.
        pollingSubscription?.let {
            if (!it.isDisposed)
                it.dispose()
        }

        countDownTimer?.start()

        // The first query goes out one second after the timer starts.
        pollingSubscription = Observable.interval(1, TimeUnit.SECONDS)
            .flatMap { queryOrderRequest(activity, it) }
            .filter { hasOrderResult(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil { storeOrderAndCheckResult(this, it) }
            .subscribe({
                handlePollResult(this, activity, it)
            }, {
                // Polling ends here; the countdown reports the failure when it runs out.
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        pollingSubscription?.dispose()
    }

    companion object {

        private fun queryOrderRequest(
            activity: FxPayActivity,
            l: Long?
        ): ObservableSource<HttpResultNew<FxOrderData>> {
            // The only request parameter is platOrderNo, taken from the activity on every tick.
            val requestMap = hashMapOf<String, Any?>()
            requestMap["platOrderNo"] = activity.getPlatOrderNo()
            return activity.getApiService().queryOrder(requestMap)
        }

        /**
         * Orders without a result are dropped here, so polling goes on. Null data makes the cast
         * throw, which ends the chain through its error handler.
         */
        private fun hasOrderResult(hrn: HttpResultNew<FxOrderData>) = (hrn.data as FxOrderData).hasResult()

        private fun storeOrderAndCheckResult(
            fragment: FxPayChannelProgressFragment,
            hrn: HttpResultNew<FxOrderData>
        ): Boolean {
            val orderData = hrn.data as FxOrderData
            fragment.viewModel.getOrderData().value = orderData
            return orderData.hasResult()
        }

        private fun handlePollResult(
            fragment: FxPayChannelProgressFragment,
            activity: FxPayActivity,
            hrn: HttpResultNew<FxOrderData>
        ) {
            // Cancelling the timer first keeps onFinish from also calling showPayFailure.
            fragment.countDownTimer?.cancel()
            fragment.viewModel.getOrderData().value = hrn.data as FxOrderData
            if ((hrn.data as FxOrderData).isSuccess()) {
                // Success finishes the activity with result code 0. Any other result shows the
                // failure screen.
                activity.finishWithResult(0)
            } else {
                activity.showPayFailure()
            }
        }

    }
}
