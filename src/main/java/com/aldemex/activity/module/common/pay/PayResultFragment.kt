/*
 * Shows the result screen of a payment, using the order held in an activity-scoped PayViewModel.
 * Setup binds the views, styles the title bar and then observes the order LiveData. Each emitted
 * order fills the receipt rows, sets the status icon and text, may report a reward, loads
 * promotions and requests a subsidy. The subsidy reply arrives later and can overwrite the total
 * the observer wrote and reveal the discount row. An ad card is added once, after the observer is
 * registered.
 */
package com.aldemex.activity.module.common.pay

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.airbnb.lottie.LottieAnimationView
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.NewPayService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.ExpandLayout
import com.aldemex.activity.common.widget.view.PromoteComponent
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.common.model.response.PayOrderData
import com.aldemex.activity.module.common.model.response.SubsidyData
import com.aldemex.activity.module.pay.PayBizType
import com.aldemex.activity.module.pay.PayUtil
import com.aldemex.activity.six.activity.home.card.AdCard
import com.aldemex.activity.six.bean.AdType
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.Logger

class PayResultFragment : BaseNavFragment() {
    /**
     * Scoped to the host activity, so the order and channel set by other screens of that activity
     * are the same instances read here.
     */
    private val payViewModel by activityViewModels<PayViewModel>()
    private val liveModel: LiveModel<ChaosApiService> by lazy {
        LiveModel.Builder().build(this, ChaosApiService::class.java)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_pay_result_new_head
    }

    override fun loadData() {
    }

    /**
     * View references filled by initView; they are nullable, so updates made before binding, or
     * for an id the layout lacks, are skipped.
     */
    private var lottieView: LottieAnimationView? = null
    private var payStatusTv: TextView? = null

    private var billTotalTv: TextView? = null
    private var typeLabel: TextView? = null
    private var timeLabel: TextView? = null
    private var payLabel: TextView? = null
    private var orderLabel: TextView? = null

    private var expandClickTv: TextView? = null

    private var promoteComponent: PromoteComponent? = null

    private var adCard: AdCard? = null

    private var discountLayout: View? = null
    private var discountTv: TextView? = null

    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * initView has to run before the observer is registered, because the observer and the subsidy
     * callback write into the fields it fills.
     */
    override fun initViewsAndEvents() {
        view?.let { initView(it) }

        mainText = ""
        resetLeftIcon()
        requireView().findViewById<ConstraintLayout>(R.id.layout_title_bar)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_third))

        // The back arrow finishes through the host; this cast requires the fragment to be hosted
        // in NewPayActivity and throws otherwise.
        leftClickListener = {
            (activity as NewPayActivity).finishWithSuccess()
        }
        // Runs for each order value delivered; every run repeats the reward call, the promotion
        // load and the subsidy request.
        payViewModel.orderLiveData.observe(this) { orderData ->
            Logger.log("pay result = ${orderData.payResult}")
            // 以下业务类型不触发奖励
            if (!listOf(63, 633, 66).contains(orderData.bizType)) {
                RewardHelper.pay(
                    rxManager,
                    "",
                    orderData.transAmt.toString(),
                    orderData.bizType.toString()
                )
            }
            // userPayAmt is converted with intCentsToYuan; this is only the first value of the
            // total, and loadSubsidy may replace it.
            billTotalTv?.text = "¥${DigitalUtil.intCentsToYuan(orderData.userPayAmt)}元"
            typeLabel?.text = orderData.prdName
            timeLabel?.text = TimeUtil.formatTimestamp(orderData.updatedAt, "yyyy-MM-dd HH:mm:ss")
            // The channel title is read from the shared view model's current value, not observed,
            // so a channel set after this emission shows only on the next one.
            payLabel?.text = payViewModel.channelLiveData.value?.title
            orderLabel?.text = orderData.orderId
            updatePayStatus(orderData)
            updatePromote(orderData)
            loadSubsidy(orderData.orderId)
        }
        // Called once per setup, outside the observer, so the ad does not depend on order data.
        initAdLayout()
    }

    /**
     * Only payResult -3 shows the processing text with a static warning icon; every other value
     * shows the success text and starts the Lottie animation.
     */
    fun updatePayStatus(it: PayOrderData) {
        when (it.payResult) {
            -3 -> {
                payStatusTv?.text = "支付处理中"
                lottieView?.setImageResource(R.drawable.ic_states_warning)
            }
            else -> {
                payStatusTv?.text = "支付成功"
                LottieManager(lottieView, 1).play()
            }
        }
    }

    fun loadSubsidy(orderId: String) {
        val apiService = HttpManager.getInstance().getApi(NewPayService::class.java)
        rxManager.add(apiService.queryOrderSubsidy(orderId), object : RxSubscriber<HttpResultNew<SubsidyData>>(
            this
        ) {
            override fun getLoadType(): Int {
                return 2
            }

            override fun isHandleError(t: Throwable): Boolean {
                return false
            }

            override fun onSuccess(t: HttpResultNew<SubsidyData>?) {
                // Only a positive actualSubsidyAmount changes the screen; a null body, a null
                // amount or zero leaves the discount row and the total as they were.
                t?.data?.let { subsidyData ->
                    subsidyData.actualSubsidyAmount?.toInt()?.let { subsidyAmount ->
                        if (subsidyAmount > 0) {
                            discountLayout?.visibility = View.VISIBLE
                            discountTv?.text = "-¥${DigitalUtil.intCentsToYuan(subsidyAmount)}元"
                            payViewModel.orderLiveData.value?.userPayAmt?.let {
                                // Subtracts the subsidy from the paid amount, e.g. 10000 - 1500 =
                                // 8500 cents; if the result is 0 or less, the total keeps the
                                // value the observer wrote.
                                val originTotal = it - subsidyAmount
                                if (originTotal > 0) {
                                    billTotalTv?.text =
                                        "¥${DigitalUtil.intCentsToYuan(originTotal)}元"
                                }
                            }
                        }
                    }
                }
            }

            // Errors are swallowed, so a failed subsidy query leaves the screen as the observer
            // set it.
            override fun onFail(t: Throwable?) {
            }
        })
    }

    fun updatePromote(it: PayOrderData) {
        val serviceId = getPromoteKey(it.bizType)
        promoteComponent?.loadPromotions(serviceId, it.orderId, it.userPayAmt.toString())
    }

    /**
     * PROPERTY, PROPERTY_PREPAY and YOULIN map to fixed service keys; any other type falls back to
     * its number as text, e.g. a type 63 matched by none of those three yields "63".
     */
    fun getPromoteKey(type: Int): String {
        return when (PayUtil.findBizType(type)) {
            PayBizType.PROPERTY -> "services:pay.payment"
            PayBizType.PROPERTY_PREPAY -> "services:pay.prepay"
            PayBizType.YOULIN -> "market:pay.create"
            else -> type.toString()
        }
    }

    private fun initView(it: View) {
        lottieView = it.findViewById(R.id.lottie)
        payStatusTv = it.findViewById(R.id.pay_status_tv)
        billTotalTv = it.findViewById(R.id.tvBillTotal)
        typeLabel = it.findViewById(R.id.type_label)
        timeLabel = it.findViewById(R.id.time_label)
        payLabel = it.findViewById(R.id.pay_label)
        orderLabel = it.findViewById(R.id.order_label)

        promoteComponent = it.findViewById(R.id.promote)

        val expand_layout = it.findViewById<ExpandLayout>(R.id.expand_layout)
        // Collapses the details 100 ms after binding, so the details section is folded when the
        // screen first shows.
        expand_layout.postDelayed({
            expand_layout.setExpandedStateWithHeight(false, 0)
        }, 100)
        expandClickTv = it.findViewById(R.id.expand_click_tv)
        expandClickTv?.setOnClickListener {
            expand_layout.toggleToHeight(0)
            // The label is chosen after toggling, so it reads 收起 while expanded and 支付详情 while
            // collapsed.
            expandClickTv?.text = if (expand_layout.isExpanded()) "收起" else "支付详情"
        }

        discountLayout = it.findViewById(R.id.discount_layout)
        discountTv = it.findViewById(R.id.discount_tv)
    }

    private fun initAdLayout() {
        // Returns without an ad if the view is gone or has no ad container.
        val layout = view?.findViewById<FrameLayout>(R.id.ad_container) ?: return
        val card = AdCard(AdType.PAY_SUCCESS, requireContext())
        layout.addView(card)
        card.refresh()
        adCard = card
    }
}
