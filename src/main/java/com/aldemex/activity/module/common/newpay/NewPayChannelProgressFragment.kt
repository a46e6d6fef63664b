/*
 * Polls the payment-order query once per second while a ten-second countdown fills the progress
 * bar, then hands the outcome to the host NewPayChannelActivity. loadData calls startPolling,
 * which starts the CountDownTimer and an RxJava interval chain that calls queryOrder3 on each
 * tick. The first response whose data has a result cancels the timer and writes the order into the
 * activity-scoped view model. It then calls finishWithResult(0) on success, or
 * showResultAndFinish(-1) otherwise. If the timer ends first, polling is disposed and
 * showConfirmDialog runs. onDestroy stops both.
 */
package com.aldemex.activity.module.common.newpay

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ConvertUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.module.ZZEContext
import io.reactivex.disposables.Disposable

/**
 * 新收银台 - 支付结果轮询页
 *
 * 进入此页后开始轮询查询支付结果，拿到结果后通知宿主 Activity。
 */
class NewPayChannelProgressFragment : BaseNavFragment() {

    /**
     * Scoped to the activity, so the order written after polling is visible to the activity and
     * its other fragments.
     */
    private val viewModel by activityViewModels<NewPayChannelViewModel>()

    private var countDownTimer: CountDownTimer? = null
    private var pollingDisposable: Disposable? = null

    override fun getContentViewLayoutID(): Int = R.layout.fragment_new_channel_pay_progress

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        mainText = ""

        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.layout_title_bar)
            .setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.bg_window_white)
            )

        leftClickListener = {
            (context as NewPayChannelActivity?)?.onBackPressed()
        }

        // 初始化进度条
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIProgressBar>(R.id.progress_bar).setTextSize(
            ConvertUtils.sp2px(18f)
        )
        // Shows the remaining whole seconds from millisecond values by integer division. With a
        // maximum of 10000 and a value of 3500, the label reads 6秒.
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIProgressBar>(R.id.progress_bar)
            .setQMUIProgressBarTextGenerator { _, value, maxValue -> "${(maxValue - value) / 1000}秒" }
    }

    override fun loadData() {
        startPolling()
    }

    /**
     * 开始支付结果轮询
     */
    private fun startPolling() {
        // Cancelling any earlier timer keeps a repeated call from running two countdowns.
        countDownTimer?.cancel()

        // 10 秒确认倒计时，结束后停止轮询并弹出确认框
        countDownTimer = object : CountDownTimer(10_000, 10) {
            // The timeout path stops further queries before asking the user what to do.
            override fun onFinish() {
                pollingDisposable?.dispose()
                showConfirmDialog()
            }

            // Ticks every 10 ms and sets progress to elapsed milliseconds. For example, 7000 ms
            // remaining gives progress 3000.
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<com.qmuiteam.qmui.widget.QMUIProgressBar>(R.id.progress_bar)
                    .setProgress((10_000 - millisUntilFinished).toInt())
            }
        }

        // RxJava 轮询：每秒查询一次，直到拿到支付结果
        pollingDisposable?.let { if (!it.isDisposed) it.dispose() }
        countDownTimer?.start()

        // Throws if the host is any other activity type.
        val activityRef = activity as NewPayChannelActivity
        // The first tick arrives after one second. Network calls run on the io scheduler and
        // results arrive on the main thread. takeUntil uses the same predicate as filter, so the
        // chain completes after the first result-bearing response.
        pollingDisposable = io.reactivex.Observable.interval(1, java.util.concurrent.TimeUnit.SECONDS)
            .flatMap { queryOrder3(activityRef, it) }
            .filter(this::hasPayResultFilter)
            .takeUntil(this::hasResult2)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ hrn ->
                countDownTimer?.cancel()
                (viewModel.orderLiveData as StrictLiveData<PayOrderData>).value = hrn.data
                // Only this check decides between the success and failure exits.
                if (hrn.data.isSuccess()) {
                    activityRef.finishWithResult(0)
                } else {
                    activityRef.showResultAndFinish(-1)
                }
            }, {
                // A failed query ends the polling; the countdown still shows the confirm dialog when it finishes.
            })
    }

    /**
     * A null orderNo throws inside flatMap, which reaches the error callback and ends polling.
     */
    private fun queryOrder3(activityRef: NewPayChannelActivity, count: Long): io.reactivex.Observable<com.aldemex.libvanke.net.HttpResultNew<PayOrderData>> {
        val map = hashMapOf<String, Any>(
            "prePayOrderNo" to activityRef.orderNo!!,
            "platformUserId" to ZZEContext.getInstance().userId
        )
        return activityRef.apiService.queryOrder(map)
    }

    private fun hasPayResultFilter(hrn: com.aldemex.libvanke.net.HttpResultNew<PayOrderData>): Boolean =
        hrn.data.hasResult()

    private fun hasResult2(hrn: com.aldemex.libvanke.net.HttpResultNew<PayOrderData>): Boolean =
        hrn.data.hasResult()

    private fun showConfirmDialog() {
        // A detached fragment has no context, so no dialog appears.
        context?.let { ctx ->
            val activityRef = ctx as NewPayChannelActivity
            // The dialog is skipped when the activity already reports one as shown. Confirming
            // navigates back up, and cancelling calls cancelPay.
            if (!activityRef.dialogShown) {
                com.aldemex.activity.common.widget.view.DialogUtil.showActionDialog(ctx, "提示",
                    "当前订单暂未支付成功,是否继续支付", "继续支付", "取消",
                    object : com.aldemex.activity.common.widget.view.DialogUtil.Callback {
                        override fun onConfirm(input: String) {
                            activityRef.navController.navigateUp()
                        }

                        override fun onCancel() {
                            activityRef.cancelPay()
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        pollingDisposable?.dispose()
    }
}
