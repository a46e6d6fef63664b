/*
 * Shows a parking space's unpaid bills, lets the user select them and starts payment. On setup,
 * the module config decides which pay entries appear. loadBillTotal then fetches the overall
 * unpaid sum and the range of billing cycles, and loadBillPeriod pages bills twelve months at a
 * time while walking billMonth backwards. Selection changes from the adapter recompute the shown
 * total, and the pay button opens the bill confirm route. Every onResume looks for an unpaid order
 * of the user, or for one held by others on this parking space, before submitOrder and payOrder
 * check the order amount against the selected total and open the pay screen.
 */
package com.aldemex.activity.module.user.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.annimon.stream.Stream
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.CarApiService
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.component.LottieInteractorView
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.ext.getContextColor
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.CustomLoadMoreView
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.response.CarResponse
import com.aldemex.activity.model.response.ConfigDataResponse
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.property.bills.PrepaySelRechargeActivity
import com.aldemex.activity.module.property.bills.PropertyBillHelper
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService
import com.aldemex.activity.module.property.model.response.BillData
import com.aldemex.activity.module.property.model.response.BillResponse
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse
import com.aldemex.activity.module.property.model.response.PropertyQueryBody
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.baseui.widget.dialog.DialogAction
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.varyview.IInteractorView

import java.util.Calendar
import java.util.Date

/**
 * 车位未缴账单
 *
 */
@Route(path = "/app/CarportUnpaidBillActivity")
class CarportUnpaidBillActivity : BaseCoordinatorLayoutActivity(), View.OnClickListener {

    @JvmField
    @Autowired
    var mProjectCode: String? = null
    @JvmField
    @Autowired
    var mProjectName: String? = null
    @JvmField
    @Autowired
    var mParkingCode: String? = null
    @JvmField
    @Autowired
    var mParkingName: String? = null
    @JvmField
    @Autowired
    var mId: Int = 0
    @JvmField
    @Autowired
    var mSource: Int = 0

    private lateinit var billAdapter: NewCarportBillAdapter
    /**
     * End month (yyyyMM) of the next bill page, moved back twelve months after each successful
     * page.
     */
    private var billMonth: String? = null
    /**
     * Latest billing cycle from the total query; it is preferred over the current month as the
     * first page's end.
     */
    private var selectedMonth: String? = null
    /**
     * Holds the earliest billing cycle returned by the total query (getEarliestBillingCycleMin),
     * and isBillBehindLatest compares billMonth against it.
     */
    private var latestBillMonth: String? = null
    private lateinit var billRecyclerView: RecyclerView
    private lateinit var loadMoreView: CustomLoadMoreView
    /**
     * Internal because CarportBillSubmitCallback reads it; initViewsAndEvents builds it from the
     * injected fields when it is still null.
     */
    internal var carportData: CarResponse.CarportData? = null
    private var bottomView: View? = null
    /**
     * Bills passed to the most recent submitOrder call.
     */
    private var selectedBills: List<BillData>? = null
    /**
     * Order info of the last payment that payOrder handed to the pay screen.
     */
    private var payInfo: PropertyOrderResponse.OrderPayInfo? = null

    private var carApiService: CarApiService = HttpManager.getInstance().createService(CarApiService::class.java)
    private var propertyApiService: PropertyApiService = HttpManager.getInstance().createService(PropertyApiService::class.java)
    /**
     * Set when the pay button is tapped, and cleared when the parking-space order check finds no
     * open orders.
     */
    private var payPending: Boolean = false
    /**
     * True only after the user chose to continue an existing unpaid order, in which case payOrder
     * skips the amount check.
     */
    private var payConfirmed: Boolean = false

    /**
     * Sum of all unpaid charges from loadBillTotal, in the integer unit
     * PropertyBillHelper.sumCharge returns; reset to 0 before each reload.
     */
    private var totalAmount: Int = 0
    private lateinit var totalTv: TextView
    private lateinit var payBtn: TextView

    override fun getChildContentViewLayoutId(): Int = R.layout.activity_linear_recycler_view

    override fun containRefreshLayout(): Boolean = false

    override fun getTopTitle(): CharSequence = getString(R.string.carport_bill)

    /**
     * Returns null until the recycler view is bound, because reading an uninitialized lateinit
     * property throws.
     */
    override fun getLoadingTargetView(): View? = if (::billRecyclerView.isInitialized) billRecyclerView else null

    /**
     * Order matters here. The bottom bar must exist before any updateTotal call, and the adapter
     * and load-more view must exist before loadConfigModules, whose callbacks reach them.
     */
    override fun initViewsAndEvents(bundle: Bundle?) {
        billRecyclerView = findViewById(R.id.recycler_view)
        if (carportData == null) {
            carportData = CarResponse.CarportData()
            carportData!!.project_code = mProjectCode
            carportData!!.project_name = mProjectName
            carportData!!.parking_code = mParkingCode
            carportData!!.parking_name = mParkingName
        }

        initBottomView()
        billRecyclerView.setBackgroundResource(R.color.bg_window_grey)
        billRecyclerView.layoutManager = LinearLayoutManager(this)
        billAdapter = NewCarportBillAdapter()
        billAdapter.attachRecyclerView(billRecyclerView)
        // The adapter reports an amount that onTotalChanged subtracts from totalAmount.
        billAdapter.selectionListener = { onTotalChanged(it) }
        loadMoreView = CustomLoadMoreView(this)
        loadMoreView.setOnLoadMoreClickListener { onLoadMoreClick(it) }
        loadConfigModules()
    }

    /**
     * 月月缴模块、预缴模块展示配置表
     */
    private fun loadConfigModules() {
        val getConfigData = HttpManager.getInstance().createService(ModuleApiService::class.java)
                .getConfigData(mProjectCode, "CONFIG")
        // Any error is turned into an empty result, so the request normally ends in onSuccess
        // rather than onFail.
        val source = getConfigData.onErrorReturn { emptyResultOnError(it) }

        // Single-element arrays let onFail read flags that onSuccess may already have set;
        // otherwise both stay false.
        val prepay = booleanArrayOf(false)
        val autopay = booleanArrayOf(false)
        mRxManager.add(source, object : RxSubscriber<HttpResultNew<ConfigDataResponse.ConfigModule>>() {
            override fun onFail(e: Throwable) {
                // Both paths show the entries first and then reload the total.
                showPayEntries(Pair(prepay[0], autopay[0]))
                resetAndLoadTotal()
            }

            override fun onSuccess(configDataResponseHttpResultNew: HttpResultNew<ConfigDataResponse.ConfigModule>?) {
                var isPrepay = false
                var isAutopay = false
                if (configDataResponseHttpResultNew != null && configDataResponseHttpResultNew.data != null) {
                    val modules = configDataResponseHttpResultNew.data.modules
                    if (modules != null && modules.isNotEmpty()) {
                        // When a module name appears twice, the last occurrence wins.
                        for (module in modules) {
                            if ("SERVICES:PRE-PAY" == module.name) {//预缴费
                                isPrepay = module.enabled
                                prepay[0] = module.enabled//预缴模块显示
                            } else if ("CONFIG:AUTO-PAY" == module.name) {//月月缴
                                isAutopay = module.enabled
                                autopay[0] = module.enabled//月月缴模块显示
                            }
                        }
                    }
                }
                showPayEntries(Pair(isPrepay, isAutopay))
                resetAndLoadTotal()
            }
        })
    }

    /**
     * 跳转账单确认页
     */
    private fun openBillConfirm(month: String?) {
        // Builds the query for the "/property/bill/sure" route; type is fixed to 2 and source is
        // sent as text.
        val params = HashMap<String, String?>()
        params["month"] = month
        params["projectCode"] = mProjectCode
        params["projectName"] = mProjectName
        params["parkingCode"] = mParkingCode
        params["parkingName"] = mParkingName
        params["source"] = mSource.toString()
        params["type"] = 2.toString()
        RouteManager.routeTo(this, RouteUtil.buildRouteWithQueryMap("/property/bill/sure", params))
    }

    /**
     * Load type 1 makes updateBillList append the page instead of replacing the list.
     */
    private fun onLoadMoreClick(view: View) = loadBillPeriod(1)

    /**
     * 初始化支付入口
     *
     * @param payData first 预缴费，second 月月缴
     */
    private fun showPayEntries(payData: Pair<Boolean, Boolean>) {
        // Nothing is shown if the collapsing toolbar has no content frame.
        val collapsingContentLayout = mCollapsingToolbarLayout.findViewById<FrameLayout>(R.id.collapsing_content_layout) ?: return
        val lp = collapsingContentLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        val view = LayoutInflater.from(this).inflate(R.layout.carport_biil_layout, collapsingContentLayout, false)
        val autoPayTv = view.findViewById<TextView>(R.id.auto_pay_tv)
        autoPayTv.setOnClickListener(this)
        val prePayTv = view.findViewById<TextView>(R.id.pre_pay_tv)
        prePayTv.setOnClickListener(this)
        val carportName = view.findViewById<TextView>(R.id.carport_tv)
        // The label reads the raw "parkingName" extra rather than mParkingName.
        val parkingName = intent.getStringExtra("parkingName")
        carportName.text = String.format("当前车位：%s", parkingName)
        prePayTv.setVisible(payData.first)//预缴模块显示
        autoPayTv.setVisible(payData.second)//月月缴模块显示
        collapsingContentLayout.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        val lp2 = mAppBarLayout.layoutParams
        // The app bar is 140dp when both entries are hidden and 190dp when at least one is shown.
        lp2.height = DisplayUtil.dp2px(if (!payData.first && !payData.second) 140f else 190f)
        // Posted so that the inflated header has been measured; before layout its measuredHeight
        // is 0.
        mAppBarLayout.post { mCollapsingToolbarLayout.setExpandedTitleMarginBottom(view.measuredHeight) }
    }

    /**
     * 分页查询账单，每次12个月
     */
    private fun loadBillPeriod(loadType: Int) {
        // For a billMonth of M, the query covers M-11 through M, which is twelve months. After
        // success billMonth becomes M-12, so the next page ends right before this one began;
        // Calendar carries the year change.
        val params = PropertyQueryBody()
        params.projectCode = mProjectCode
        params.qryType = 2.toString()
        params.servCode = mParkingCode
        params.qryChargeType = 0.toString()
        params.qryBillType = 2.toString()
        params.billStartMonth = shiftBillMonth(billMonth, 11)//倒退11个月
        params.billEndMonth = billMonth
        Logger.logDebug(JsonUtil.toJson2(params))
        val observable = propertyApiService.getBillPeriod(params)
        mRxManager.add(observable, object : RxSubscriber<HttpResultNew<BillResponse>>(this) {
            // Passes the caller's load type to the subscriber: 0 for the first page and 1 for
            // load-more.
            override fun getLoadType(): Int = loadType

            override fun onFail(e: Throwable) {}

            override fun onSuccess(billResponseHttpResultNew: HttpResultNew<BillResponse>) {
                billMonth = shiftBillMonth(billMonth, 12)
                updateBillList(billResponseHttpResultNew.data, loadType, isBillBehindLatest())
            }
        })
    }

    /**
     * True while the next page's end month lies strictly before latestBillMonth; equal months give
     * false.
     */
    private fun isBillBehindLatest(): Boolean {
        val billDate = TimeUtil.parseDateTime(billMonth, "yyyyMM")
        val latestDate = TimeUtil.parseDateTime(latestBillMonth, "yyyyMM")
        return billDate.time < latestDate.time
    }

    private fun updateBillList(response: BillResponse, loadType: Int, isBehind: Boolean) {
        // An empty or absent list leaves the adapter unchanged, but the load-more state is still
        // updated.
        if (response.billList?.isNotEmpty() == true) {
            // 同一账期的金额合并
            val ans = HashMap<String, BillData>()
            for (item in response.billList) {
                // Bills sharing a billingCycleId merge into the first one, so amounts 100 and 250
                // leave a single entry of 350. That first response object is itself changed, and
                // the resulting list follows HashMap iteration order, not response order.
                if (ans.containsKey(item.billingCycleId)) {
                    ans[item.billingCycleId]?.mayAmount = ans[item.billingCycleId]?.mayAmount!! + item.mayAmount
                } else {
                    ans[item.billingCycleId] = item
                }
            }
            val newBillList = Stream.of(ans).map { e -> e.value }.toList()
            (if (loadType == 0) billAdapter.setData(newBillList) else billAdapter.appendData(newBillList))
        }
        // State 2 once paging has moved before the earliest cycle, otherwise 0.
        loadMoreView.setState(if (isBehind) 2 else 0)
    }

    /**
     * 账单月份往前推 shiftMonths 个月
     */
    private fun shiftBillMonth(currentMonth: String?, shiftMonths: Int): String? {
        // The shift is subtracted, so shiftBillMonth(M, 12) gives the same month one year earlier.
        val currDate = TimeUtil.parseCalendar(currentMonth, "yyyyMM")
        currDate.add(Calendar.MONTH, -shiftMonths)
        return TimeUtil.formatDate(currDate.time, "yyyyMM")
    }

    /**
     * 缴费订单提交
     */
    internal fun submitOrder(carportData: CarResponse.CarportData?, bills: List<BillData>?) {
        // Called from CarportBillSubmitCallback.onConfirm with that callback's bill list.
        this.selectedBills = bills
        val body = PropertyBillHelper.buildCarportSubmitBody(carportData, bills)
        mRxManager.add(propertyApiService.submitPropertyOrder(body), object : RxSubscriber<HttpResultNew<PropertySubmitOrderResponse>>() {
            override fun onFail(e: Throwable) {}

            override fun onSuccess(response: HttpResultNew<PropertySubmitOrderResponse>) {
                if (response.data != null && response.data.orderResult != null) {
                    // A freshly submitted order always goes through the amount check in payOrder.
                    payConfirmed = false
                    payOrder(response.data.orderResult)
                }
            }
        })
    }

    /**
     * 支付，订单金额与待缴金额不一致时提示刷新
     */
    private fun payOrder(info: PropertyOrderResponse.OrderPayInfo) {
        // The expected amount is the full unpaid total minus the unchecked bills. For example, a
        // total of 5000 with 2000 unchecked requires 3000. Any other payAmount shows the refresh
        // dialog, whose only action closes the activity.
        if (!payConfirmed && info.payAmount != totalAmount - billAdapter.getUncheckedTotal()) {
            payConfirmed = false
            showAmountChangedDialog()
            return
        }

        // Kept before the pay screen opens with the main order number.
        payInfo = info
        NewPayActivity.startPayActivity(this, info.mainOrderNo)
    }

    private fun showAmountChangedDialog() {
        VkDialogHelper.showItemListDialog(this, "提示", "账单金额发生变化，请刷新后重试", listOf(DialogAction(this, "确定") { dialog, which -> dismissAndFinish(dialog, which) }))
    }

    /**
     * Dismisses the dialog and also finishes the activity, unlike dismissDialog, which only
     * dismisses.
     */
    private fun dismissAndFinish(dialog: CustomDialog, which: Int) {
        dialog.dismiss()
        finish()
    }

    /**
     * The shown total is totalAmount minus the reported amount, so 5000 minus 1200 shows 3800.
     */
    private fun onTotalChanged(integer: Int) {
        updateTotal(totalAmount - integer)
    }

    private fun initBottomView() {
        // Guards against adding the bar twice.
        if (bottomView != null) {
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.property_confirm_bill_bottom_layout, mContentLayout, false)
        bottomView = view
        // Inserted at index 1, right after the content layout's first child.
        mContentLayout.addView(view, 1)

        totalTv = view.findViewById(R.id.total_tv)
        totalTv.text = getString(R.string.price_of, 0)

        payBtn = view.findViewById(R.id.pay_btn)
        // Disabled until updateTotal sees a positive total; the whole bar stays hidden until
        // loadBillTotal finds one.
        payBtn.isEnabled = false
        payBtn.text = "去缴费"
        payBtn.setOnClickListener {
            payPending = true
            // Requires a checked bill, since the !! throws when getCheckedBill returns null. The
            // confirm page receives that bill's billingCycleId as its month.
            openBillConfirm(billAdapter.getCheckedBill()!!.billingCycleId)
        }

        view.setVisible(false)
    }

    override fun getInteractorView(view: View?): IInteractorView {
        val interactorView = object : LottieInteractorView(this, view) {
            override fun showEmpty(message: String?, iconRes: Int, buttonText: String?, onClickListener: View.OnClickListener?) {
                // Without a layout manager, no empty view is shown at all.
                if (layoutManager == null) {
                    return
                }
                val emptyView = layoutManager.emptyView
                val layout = emptyView.findViewById<LinearLayout>(R.id.parent_layout)
                if (layout != null) {
                    // Pins the empty content to the top with 50dp of padding instead of centring
                    // it.
                    layout.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    layout.setPaddingRelative(0, DisplayUtil.dp2px(50f), 0, 0)
                    val icon = layout.findViewById<ImageView>(R.id.message_icon)
                    // The icon appears only for a positive resource id, the message only when
                    // non-empty, and the refresh button only when both text and listener are
                    // given.
                    if (iconRes > 0) {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(iconRes)
                    } else {
                        icon.visibility = View.GONE
                    }
                    val messageTv = layout.findViewById<TextView>(R.id.message_tv)
                    messageTv.setTextColor(this@CarportUnpaidBillActivity.getContextColor(R.color.secondary_text_color))
                    messageTv.textSize = 16f
                    if (!TextUtils.isEmpty(message)) {
                        messageTv.visibility = View.VISIBLE
                        messageTv.text = message
                    } else {
                        messageTv.visibility = View.GONE
                    }
                    messageTv.setPadding(0, 0, 0, 0)
                    val refreshBtn = layout.findViewById<Button>(R.id.refresh_btn)
                    if (!TextUtils.isEmpty(buttonText) && onClickListener != null) {
                        refreshBtn.text = buttonText
                        refreshBtn.visibility = View.VISIBLE
                        refreshBtn.setOnClickListener(onClickListener)
                    } else {
                        refreshBtn.visibility = View.GONE
                    }
                }
                layoutManager.showEmpty()
            }
        }
        return interactorView
    }

    private fun loadBillTotal() {
        val queries = HashMap<String, Any?>(8)
        queries["project_code"] = mProjectCode
        queries["serv_code"] = mParkingCode//车位编号
        queries["qry_type"] = 2.toString()
        queries["qry_charge_type"] = 0.toString()

        // The request asks for bills up to the month that PropertyBillHelper.addYearsToMonth
        // returns.
        val endMonth = PropertyBillHelper.addYearsToMonth("", 1)
        queries["bill_end_month"] = endMonth
        mRxManager.add(propertyApiService.getBillTotal(queries), object : RxSubscriber<HttpResultNew<BillResponse>>(this) {
            override fun getLoadType(): Int = 2

            override fun onFail(e: Throwable) {}

            override fun onSuccess(response: HttpResultNew<BillResponse>) {
                val billList = response.data.billList
                if (billList?.isNotEmpty() == true) {
                    val totalCent = PropertyBillHelper.sumCharge(billList)
                    val latestBillingCycleMax = PropertyBillHelper.getLatestBillingCycleMax(billList)
                    val latestBillingCycleMin = PropertyBillHelper.getEarliestBillingCycleMin(billList)
                    // A non-empty list whose summed charge is not positive shows the 30-minute
                    // message, and an empty or absent list shows the no-data text. Both of these
                    // cases hide the bottom bar and remove the footer.
                    if (totalCent > 0) {
                        totalAmount = totalCent
                        selectedMonth = latestBillingCycleMax
                        latestBillMonth = latestBillingCycleMin
                        // billMonth becomes the latest cycle when one exists, and the current
                        // month otherwise.
                        billMonth = pickBillMonth()
                        updateTotal(totalAmount)
                        loadBillPeriod(0)

                        bottomView?.setVisible(true)
                        // The footer is added only once, even across reloads.
                        if (!billAdapter.hasFooterLayout()) {
                            billAdapter.addFooterView(loadMoreView)
                        }
                    } else {
                        if (billAdapter.hasFooterLayout()) {
                            billAdapter.removeAllFooterView()
                        }
                        bottomView?.setVisible(false)
                        val message = "其他用户付款中，暂无法付款。请30分钟后再试"
                        showEmpty(message, R.mipmap.icon_empty_censor, null, null)
                    }
                } else {
                    if (billAdapter.hasFooterLayout()) {
                        billAdapter.removeAllFooterView()
                    }
                    bottomView?.setVisible(false)
                    showEmpty(getString(R.string.no_pay_data), R.mipmap.icon_empty_censor, null, null)
                }
            }
        })
    }

    private fun updateTotal(total: Int) {
        totalTv.text = getString(R.string.price_of, DigitalUtil.intCentsToYuan(total))
        // The pay button is enabled only for a positive total; 0 or a negative value disables it.
        payBtn.isEnabled = total > 0
    }

    private fun resetAndLoadTotal() {
        totalAmount = 0
        // Called after the config loads and after an order is cancelled.
        loadBillTotal()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 returning RESULT_OK with a pay result code of 0 leads to
        // startNewMainActivity; any other result leaves this screen as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null && NewPayActivity.getPayResultCode(data) == 0) {
            PropertyBillHelper.startNewMainActivity(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Month-by-month payment opens the URL from HttpApiConfig, and prepayment opens the
            // recharge screen for this parking code.
            R.id.auto_pay_tv -> RouteManager.routeTo(this, HttpApiConfig.getCollectionUrl())
            R.id.pre_pay_tv -> PrepaySelRechargeActivity.launchWithCode(this, mParkingCode)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getIntExtra("data", 0)
    }

    /**
     * Fills billMonth with the current month if it is unset, then prefers a non-empty
     * selectedMonth, so the first page ends at the latest cycle when one is known.
     */
    private fun pickBillMonth(): String? {
        if (billMonth == null) {
            billMonth = TimeUtil.formatDate(Date(), "yyyyMM")
        }
        return if (!TextUtils.isEmpty(selectedMonth)) selectedMonth else billMonth
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the return from the pay screen.
        loadUnpaidOrder(2)
    }

    /**
     * 查询未缴订单
     *
     * @param loadType 加载类型
     */
    private fun loadUnpaidOrder(loadType: Int) {
        // Only the first order in the list is offered to the user.
        mRxManager.add(propertyApiService.getUserUnpayOrder(0.toString(), null, 2.toString()), object : RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {
            override fun getLoadType(): Int = loadType

            override fun onFail(e: Throwable) {
            }

            override fun onSuccess(baseResp: HttpResultNew<PropertyOrderResponse>) {
                val orderInfo = baseResp.data
                if (orderInfo != null && orderInfo.orderList != null && orderInfo.orderList.isNotEmpty()) {
                    showUnpaidOrderDialog(orderInfo.orderList[0])
                } else {
                    // With no unpaid order of their own, the code checks whether someone else
                    // holds one for this parking space.
                    checkHouseUnpayOrder()
                }
            }
        })
    }

    /**
     * 查询车位的房产未缴订单
     */
    private fun checkHouseUnpayOrder() {
        mRxManager.add(propertyApiService.getHouseUnpayOrder(0.toString(), mParkingCode), object : RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this) {
            override fun getLoadType(): Int = 2

            override fun onFail(e: Throwable) {}

            override fun onSuccess(response: HttpResultNew<PropertyOrderResponse>) {
                // Without any order numbers the check only clears payPending; otherwise the first
                // number is passed to the busy dialog.
                if (response.data == null || response.data.orderNoList == null || response.data.orderNoList.isEmpty()) {
                    if (payPending) {
                        payPending = false
                    }
                } else {
                    showOtherUserPayingDialog(response.data.orderNoList[0])
                }
            }
        })
    }

    private fun showOtherUserPayingDialog(orderNo: String) {
        // The single action only dismisses the dialog, leaving the screen open.
        val actionDismiss = DialogAction(this, "我知道了") { dialog, which -> dismissDialog(dialog, which) }
        VkDialogHelper.showItemListDialog(this, null, "其他用户付款中，暂时无法付款,请10分钟后再试", listOf(actionDismiss))
    }

    private fun showUnpaidOrderDialog(info: PropertyOrderResponse.OrderPayInfo) {
        DialogUtil.showActionDialog(this, null, "你的车位" + "\"" + info.servName + "\"" + "已有一笔未支付的订单，是否继续支付？", "去支付",
                "取消订单", object : DialogUtil.Callback {
            override fun onConfirm(payAmount: String) {
                // payConfirmed makes payOrder skip the amount comparison for an order that already
                // exists.
                payConfirmed = true
                payOrder(info)
            }

            override fun onCancel() {
                // Cancelling the dialog cancels the pending order by its main order number.
                cancelOrder(info.mainOrderNo)
            }
        })
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(mainOrderNo: String?) {

        val params = HashMap<String, Any?>(2)
        params["main_order_no"] = mainOrderNo//订单号
        mRxManager.add(propertyApiService.cancelPropertyOrder(params), object : RxSubscriber<HttpResultNew<Any>>(this) {
            override fun getLoadType(): Int = 2

            override fun onFail(e: Throwable) {}

            override fun onSuccess(response: HttpResultNew<Any>) {
                showToast("取消订单成功")

                // After a cancel, the total and the bill pages reload from scratch.
                resetAndLoadTotal()
            }
        })
    }

    override fun isARouterParamInjectHere(): Boolean = true

    companion object {
        private fun dismissDialog(dialog: CustomDialog, which: Int) = dialog.dismiss()

        /**
         * Starts the screen with extras under the keys the injector reads; "id" is not put, so mId
         * keeps 0.
         */
        @JvmStatic
        fun launch(context: Context, projectName: String?, projectCode: String?, parkingCode: String?,
                   parkingName: String?, date: String?, source: Int) {
            val intent = Intent(context, CarportUnpaidBillActivity::class.java)
            intent.putExtra("projectName", projectName)
            intent.putExtra("projectCode", projectCode)
            intent.putExtra("parkingCode", parkingCode)
            intent.putExtra("parkingName", parkingName)
            intent.putExtra("date", date)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        /**
         * Replaces an error with a new HttpResultNew, so the stream completes through onSuccess
         * instead of onFail.
         */
        @Throws(Exception::class)
        private fun <T> emptyResultOnError(throwable: Throwable?): HttpResultNew<T> = HttpResultNew()//异常返回
    }
}
