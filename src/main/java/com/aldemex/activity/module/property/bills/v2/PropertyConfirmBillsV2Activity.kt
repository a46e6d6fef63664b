/*
 * Shows the bills of one house or parking space up to an end month, lets the user apply points,
 * and turns the bills into a payment order. Route extras fill the fields first, and initData fills
 * any blank house or project fields from ZZEContext. loadBillTotal then fetches the bills, and
 * bindBills keeps them in billList, which later feeds the total, the period text, the points
 * discount and the submitted order. Tapping the amount bar runs a fixed chain: the user's own
 * pending order, then the house's pending order, then submitOrder. A created or resumed order goes
 * to NewPayActivity, and onActivityResult handles request code 1001.
 */
package com.aldemex.activity.module.property.bills.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.commonview.IntegralLayout
import com.aldemex.activity.common.widget.view.CustomAmountLayout
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.property.bills.PropertyBillHelper
import com.aldemex.activity.module.property.bills.PropertyBillsActivity
import com.aldemex.activity.module.property.bills.PropertyComparator
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService
import com.aldemex.activity.module.property.model.response.BillData
import com.aldemex.activity.module.property.model.response.BillResponse
import com.aldemex.activity.module.property.model.response.PointData
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import java.math.BigDecimal
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

@Route(path = "/property/bill/sure")
class PropertyConfirmBillsV2Activity : BaseToolbarActivity(), IntegralLayout.OnPointChangeListener {

    /**
     * The view fields are bound in initViewsAndEvents and must not be read earlier.
     * addAmountLayout appends the amount bar to contentLayout.
     */
    lateinit var contentLayout: LinearLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var houseText: TextView
    lateinit var houseTitleText: TextView
    lateinit var billsText: TextView
    lateinit var amountText: TextView
    lateinit var integralLayout: IntegralLayout

    /**
     * A route value wins; initData replaces it with the shared house code only when it is null or
     * empty. It is the service code whenever type is not 2.
     */
    @Autowired
    @JvmField
    var houseCode: String? = null

    @Autowired
    @JvmField
    var houseName: String? = null

    @Autowired
    @JvmField
    var projectCode: String? = null

    @Autowired
    @JvmField
    var projectName: String? = null

    /**
     * Created only by addAmountLayout inside bindBills, so onMemberPointChange relies on the bills
     * having loaded first.
     */
    lateinit var customAmountLayout: CustomAmountLayout

    /**
     * Holds the last order handed to the payment screen by goToPay.
     */
    var orderPayInfo: PropertyOrderResponse.OrderPayInfo? = null

    /**
     * Filled from the extra key month rather than the field name. When it is null, onClick falls
     * back to the latest billing cycle in billList.
     */
    @Autowired(name = "month")
    @JvmField
    var mEndMonth: String? = null

    /**
     * Stays null until the bill request succeeds, and is sorted in place by PropertyComparator.
     */
    var billList: List<BillData>? = null

    var apiService = HttpManager.getInstance().create(PropertyApiService::class.java)

    /**
     * Per the note in loadBillTotal, 1 means house and 2 means parking. Any value other than 2
     * makes getServCode and getServName use the house fields, while the raw value is still sent as
     * qry_type.
     */
    @Autowired
    @JvmField
    var type = 1

    @Autowired
    @JvmField
    var parkingName: String? = null

    @Autowired
    @JvmField
    var parkingCode: String? = null

    @Autowired(name = "source")
    @JvmField
    var mSource = 0
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_property_confirm_bills
    }

    override fun getLoadingTargetView(): View {
        return nestedScrollView
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun getTopTitle(): CharSequence {
        return "确认账单"
    }

    /**
     * Views are looked up before anything writes to them. initData must run before houseText is
     * set, because getServName reads the houseName it may fill in.
     */
    override fun initViewsAndEvents(bundle: Bundle?) {
        contentLayout = findViewById(R.id.content_layout)
        nestedScrollView = findViewById(R.id.nested_scrollview)
        houseText = findViewById(R.id.house_tv)
        houseTitleText = findViewById(R.id.house_title)
        billsText = findViewById(R.id.bills_tv)
        amountText = findViewById(R.id.amount_tv)
        integralLayout = findViewById(R.id.integral_layout)
        findViewById<View>(R.id.bills_layout).setOnClickListener { onClick(it) }

        initData()
        houseTitleText.setText(if (type == 2) "缴费车位" else "缴费房屋")
        houseText.text = getServName()

        loadBillTotal()
    }

    /**
     * Only null or empty fields are replaced, so values passed through the route take priority.
     * houseName becomes an empty string when no main house exists.
     */
    private fun initData() {
        if (TextUtils.isEmpty(houseCode)) {
            houseCode = ZZEContext.getInstance().houseCode
        }
        if (TextUtils.isEmpty(houseName)) {
            houseName =
                if (ZZEContext.getInstance().mainHouse != null) ZZEContext.getInstance().mainHouse?.readableHouseName else ""
        }
        if (TextUtils.isEmpty(projectCode)) {
            projectCode = ZZEContext.getInstance().projectCode
        }
        if (TextUtils.isEmpty(projectName)) {
            projectName = ZZEContext.getInstance().projectName
        }
    }

    /**
     * qry_charge_type is always "0", and bill_end_month may be null. Only a successful response
     * leads to bindBills; on failure no amount bar is added.
     */
    fun loadBillTotal() {
        val param = HashMap<String, Any?>(8)
        param["project_code"] = projectCode
        param["serv_code"] = getServCode()
        param["qry_type"] = type.toString()//1:房屋 2：车位
        param["qry_charge_type"] = "0"
        param["bill_end_month"] = mEndMonth
        mRxManager.add(
            apiService.getBillTotal(param),
            object : RxSubscriber<HttpResultNew<BillResponse>>(this) {
                override fun onSuccess(t: HttpResultNew<BillResponse>?) {
                    bindBills(t!!.data.billList)
                }

                override fun onFail(e: Throwable?) {
                }
            })
    }

    /**
     * The list is sorted before the total and the period are computed. The summed total is
     * converted with intCentsToYuan for display, and addAmountLayout parses that string back with
     * parseToCents. A new bar is appended on every call.
     */
    fun bindBills(list: MutableList<BillData>) {
        billList = list
        Collections.sort(list, PropertyComparator())
        val total = PropertyBillHelper.sumCharge(list)
        addAmountLayout(DigitalUtil.intCentsToYuan(total))
        billsText.setText(formatBillPeriod(list))
        amountText.text = getString(
            R.string.price_of,
            DigitalUtil.intCentsToYuan(total)
        )
        integralLayout.setPayAmount(total)
    }

    /**
     * Starting point of the pre-payment checks, triggered from the amount bar.
     */
    private fun queryUnpayOrders() {
        queryUserUnpayOrder()
    }

    // A pending order of this user is offered for payment before a new one is submitted
    private fun queryUserUnpayOrder() {
        mRxManager.add(apiService.getUserUnpayOrder(0.toString(),
            null, null),
            object : RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this@PropertyConfirmBillsV2Activity) {
                override fun getLoadType(): Int {
                    return 1
                }

                override fun onSuccess(hrn: HttpResultNew<PropertyOrderResponse>?) {
                    val resp = hrn!!.data
                    // Only the first pending order is offered. The house check and order
                    // submission are skipped whenever such an order exists.
                    if (resp != null && resp.orderList != null && !resp.orderList.isEmpty()) {
                        val orderPayInfo = resp.orderList.get(0)
                        showUnpaidOrderDialog(orderPayInfo)
                        return
                    }
                    queryHouseUnpayOrder()
                }

                override fun onFail(e: Throwable?) {

                }
            })
    }

    // Another user's pending order for the same house blocks submitting
    private fun queryHouseUnpayOrder() {
        mRxManager.add(apiService.getHouseUnpayOrder(0.toString(), houseCode),
            object : RxSubscriber<HttpResultNew<PropertyOrderResponse>>(this@PropertyConfirmBillsV2Activity) {
                override fun getLoadType(): Int {
                    return 1
                }

                override fun onSuccess(hrn: HttpResultNew<PropertyOrderResponse>?) {
                    val resp = hrn!!.data
                    // Only the first order number is passed on, and submitOrder is not reached in
                    // this case.
                    if (resp != null && resp.orderNoList != null && !resp.orderNoList.isEmpty()) {
                        val orderNo = resp.orderNoList.get(0)
                        showOtherUserPayingDialog(orderNo)
                        return
                    }

                    // A new order is submitted only when both the user check and the house check
                    // found nothing pending.
                    submitOrder()

                }

                override fun onFail(e: Throwable?) {

                }
            })
    }

    /**
     * The body combines the sorted billList, the service code and name for the current type, and
     * the points chosen in integralLayout. Payment opens only when the response carries an
     * orderResult; otherwise nothing follows.
     */
    private fun submitOrder() {
        val body: PropertySubmitOrderBody = PropertyBillHelper.buildSubmitOrderBody(
            billList,
            projectCode,
            projectName,
            getServCode(),
            getServName(),
            integralLayout.getPointData(),
            type
        )
        mRxManager.add(apiService.submitPropertyOrder(body),
            object : RxSubscriber<HttpResultNew<PropertySubmitOrderResponse>>() {
                override fun onSuccess(hrn: HttpResultNew<PropertySubmitOrderResponse>?) {
                    val resp = hrn!!.data
                    if (resp != null && resp.orderResult != null) {
                        goToPay(resp.orderResult)
                    }
                }

                override fun onFail(e: Throwable?) {

                }
            })
    }

    /**
     * Neither button starts any further step, so the user stays on this screen and can tap again
     * later.
     */
    private fun showOtherUserPayingDialog(orderNo: String?) {
        DialogUtil.showActionDialog(
            this,
            null,
            "其他用户付款中，暂时无法付款,请10分钟后再试",
            "确认",
            "取消",
            object : DialogUtil.Callback {

                override fun onConfirm(msg: String) {
                }

                override fun onCancel() {

                }
            }
        )
    }

    /**
     * The amount string is parsed back with parseToCents before it is wrapped in BigDecimal.
     * Tapping the bar's submit button starts the pending-order checks.
     */
    private fun addAmountLayout(amount: String) {
        customAmountLayout = CustomAmountLayout(this)
        customAmountLayout.setSubmitText("去缴费")
        customAmountLayout.setAmount(BigDecimal(DigitalUtil.parseToCents(amount)))
        contentLayout.addView(customAmountLayout.view)
        customAmountLayout.setSubmitListener {
            onAmountLayoutClick(it)
        }
    }

    /**
     * Confirm resumes payment of the existing order. Cancel cancels it with navigateToBills set to
     * false, so the user stays here and can submit again.
     */
    private fun showUnpaidOrderDialog(orderPayInfo: PropertyOrderResponse.OrderPayInfo) {
        DialogUtil.showActionDialog(
            this,
            null,
            "你的房屋\"" + orderPayInfo.servName + "\"已有一笔未支付的订单，是否继续支付？",
            "去支付",
            "取消订单",
            object : DialogUtil.Callback {
                override fun onCancel() {
                    cancelOrder(orderPayInfo.mainOrderNo, false)
                }

                override fun onConfirm(msg: String) {
                    goToPay(orderPayInfo)
                }
            }
        )
    }

    /**
     * orderPayInfo is stored before the payment screen opens, so the field always reflects the
     * order last sent to payment.
     */
    private fun goToPay(orderPayInfo: PropertyOrderResponse.OrderPayInfo) {
        this.orderPayInfo = orderPayInfo
        NewPayActivity.startPayActivity(this, orderPayInfo.mainOrderNo)
    }

    /**
     * When navigateToBills is true, onEnd reopens PropertyBillsActivity with data=1.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of it.
     */
    private fun cancelOrder(orderNoItem: String?, navigateToBills: Boolean) {
        val param = HashMap<String, Any?>(2)
        param["main_order_no"] = orderNoItem
        mRxManager.add(apiService.cancelPropertyOrder(param),
            object : RxSubscriber<HttpResultNew<Any>>(this@PropertyConfirmBillsV2Activity) {
                override fun onEnd() {
                    super.onEnd()
                    if (navigateToBills) {
                        val intent = Intent(
                            this@PropertyConfirmBillsV2Activity,
                            PropertyBillsActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("data", 1)
                        startActivity(intent)
                    }
                }

                override fun getLoadType(): Int {
                    return 1
                }

                override fun onSuccess(hrn: HttpResultNew<Any>?) {
                    showToast("取消订单成功")
                }

                override fun onFail(e: Throwable?) {

                }
            })
    }

    /**
     * Only request code 1001 with RESULT_OK and non-null data is handled. The intent is forwarded
     * to UmengManager, and every status, including 0 and -3, leads to startNewMainActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                val status = NewPayActivity.getPayResultCode(data)
                UmengManager.onIntentReceived(data)

                if (status == 0 ||
                    status == -3
                ) {
                    PropertyBillHelper.startNewMainActivity(this)
                } else {
                    PropertyBillHelper.startNewMainActivity(this)
                }
            }
        }
    }

    /**
     * The detail screen receives the end month, or the latest cycle from billList when none was
     * passed. The service code and name go under the house keys even when type is 2.
     */
    fun onClick(v: View) {
        val bundle =
            HttpUtil.buildDataBundle(if (mEndMonth == null) PropertyBillHelper.getLatestBillingCycleMax(billList) else mEndMonth!!)
        bundle.putString("projectCode", projectCode)
        bundle.putString("projectName", projectName)
        bundle.putString("houseCode", getServCode())
        bundle.putString("houseName", getServName())
        bundle.putInt("type", type)
        readyGo(
            PropertyConfirmBillsInfoV2Activity::class.java, bundle
        )
    }

    fun getServCode(): String? {
        return if (type == 2) parkingCode else houseCode
    }

    fun getServName(): String? {
        return if (type == 2) parkingName else houseName
    }

    // Shows the bill total reduced by the selected points discount
    override fun onMemberPointChange(data: PointData?) {
        // The discount is subtracted from the full bill total and the result is truncated to Int.
        // For example, a total of 10000 with a discountAmount of 500 sets the bar to 9500, and a
        // null selection restores 10000.
        val old = PropertyBillHelper.sumCharge(billList)
        val new = if (data != null) (old - data.discountAmount).toInt() else old
        customAmountLayout.setAmount(BigDecimal(new))
    }

    fun onAmountLayoutClick(view: View) {
        queryUnpayOrders()
    }

    /**
     * The range runs from the earliest cycle's parsed date to the latest cycle's parsed date plus
     * one month minus one day. When a yyyyMM parse yields the first of the month, this gives the
     * last day of the latest month; for a February cycle that is the 28th or 29th.
     */
    fun formatBillPeriod(billList: List<BillData>?): String {
        val calendar = TimeUtil.parseCalendar(
            PropertyBillHelper.getLatestBillingCycleMax(billList),
            "yyyyMM")
        // The order of these two steps matters. Adding the month first and then stepping back one
        // day gives the month's end, while subtracting first would land in the previous month.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_YEAR, -1)

        val calendar2 =
            TimeUtil.parseCalendar(
                PropertyBillHelper.getEarliestBillingCycleMin(billList),
                "yyyyMM"
            )

        val endStr = TimeUtil.formatDate(calendar.time, "yyyy/MM/dd")
        val startStr = TimeUtil.formatDate(calendar2.time, "yyyy/MM/dd")
        return "$startStr —— $endStr"
    }
}
