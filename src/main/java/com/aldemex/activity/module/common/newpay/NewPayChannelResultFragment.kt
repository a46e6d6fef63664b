/*
 * Shows the payment result screen. The activity-scoped view model supplies the order, and each
 * order emission fills the bill rows and plays the success animation. The chosen payment way is
 * read once during view setup rather than observed, so every later order update reuses that same
 * value. Back navigation finishes the host activity as successful.
 */
package com.aldemex.activity.module.common.newpay

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.LottieManager
import kotlinx.android.synthetic.main.fragment_pay_result.*

class NewPayChannelResultFragment : BaseNavFragment() {
    private val viewModel by activityViewModels<NewPayChannelViewModel>()

    override fun getContentViewLayoutID() = R.layout.fragment_pay_result

    override fun initData(){
    }

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        mainText = ""
        resetLeftIcon()
        layout_title_bar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_third
            )
        )
        leftClickListener = {
            backToHost()
        }

        val way = viewModel.wayLiveData.value
        viewModel.orderLiveData.observe(this) {
            bind(way, it)
        }

    }

    private fun bind(way: PayChannelWay?, data: PayOrderData) {
        // payAmt is in cents; it is converted to yuan before being formatted into the amount
        // string.
        tvBillTotal.text = getString(R.string.yuan_of, DigitalUtil.intCentsToYuan(data.payAmt))
        tvPaymentName.text = data.goodsTitle
        tvCreatedTime.text = data.orderTime
        tvPayType.text = way?.payCategoryName
        // The serial number comes from the host activity, not from the order data, so this cast
        // requires the fragment to live inside NewPayChannelActivity.
        tvWaterNum.text = (activity as NewPayChannelActivity).orderNo
        // Discount and signing rows are hidden on every bind.
        discount_layout.visibility = View.GONE
        signing_layout.visibility = View.GONE

        showSuccessState()
    }

    private fun backToHost() {
        (activity as NewPayChannelActivity).finishWithSuccess()
    }

    private fun showSuccessState() {
        pay_status_tv.text = "支付成功"
        val lottieManager = LottieManager(lottie, 1)
        lottieManager.play()
    }
}
