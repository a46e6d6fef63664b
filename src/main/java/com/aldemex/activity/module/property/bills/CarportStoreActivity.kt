/*
 * Runs the parking-card stored-value screen. It shows the current balance, lets the user pick one
 * of three fixed amounts and starts payment for the chosen amount. Fields marked @Autowired are
 * filled from intent extras before initViewsAndEvents runs; that method binds views, pins a pay
 * bar to the bottom and fills the content area. The IDataList methods supply the amount list, and
 * onCodeSelected stores the pick in fee. The pay button calls requestPrepay, which creates an
 * order and opens NewPayActivity; onActivityResult then shows the success page, posts an EventBus
 * event and closes the screen.
 */
package com.aldemex.activity.module.property.bills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.event.CarChangeEvent
import com.aldemex.activity.model.event.CarEvent
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.model.apiservice.PayApiService
import com.aldemex.activity.module.common.model.response.OrderResponse
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse
import com.aldemex.activity.module.user.CarModel
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

@Route(path = "/user/car/prepay")
class CarportStoreActivity : BaseToolbarActivity(),IDataList, PrepaySelSchemeDialogFragment.OnSelSchemeListener {
    private lateinit var payBtn: Button
    private lateinit var payTv: TextView
    private lateinit var payBlockView: View
    private var pageIndex: Int = 0
    /**
     * Holds the amount string last passed to onCodeSelected and stays null until a choice is made;
     * requestPrepay converts it with parseToCents, and the success page receives it through
     * orEmpty().
     */
    private var fee: String? = null
    private var position: Int = 0
    private val payApiService = HttpManager.getInstance().create(PayApiService::class.java)
    /**
     * Set from the order returned by a successful prepay request.
     */
    private var orderId: String = ""

    private lateinit var moneyTv: TextView
    private lateinit var monthCardNameTv: TextView
    private lateinit var parkingNameTv: TextView
    private lateinit var firstLayout: Group
    private lateinit var tipsTv: TextView
    private lateinit var normalLayout: Group
    private lateinit var carNumberTv: TextView
    private lateinit var addressTv: TextView

    /**
     * Read from the "type" extra; when true the screen shows the first-time layout, asks for
     * confirmation before paying, opens the bill-style success page and posts CarsChangeEvent.
     */
    @JvmField
    @Autowired(name = "type")
    var isFirst: Boolean = false

    @JvmField
    @Autowired(name = "extra")
    var isCertification: Boolean = false

    @JvmField
    @Autowired(name = "car_number")
    var mCarNumber: String = ""
    @JvmField
    @Autowired(name = "car_id")
    var mCarId: Int = 0
    @JvmField
    @Autowired(name = "parking_id")
    var mParkingId: String? = null
    @JvmField
    @Autowired(name = "parking_name")
    var mParkingName: String? = null
    @JvmField
    @Autowired(name = "project_code")
    var mProjectCode: String? = null
    @JvmField
    @Autowired(name = "deposit_type")
    var mDepositType: String? = null
    @JvmField
    @Autowired(name = "delay_id")
    var mDelayId: String? = null
    /**
     * Handed to stringCentsToYuan in refreshContent, so the value is treated as cents.
     */
    @JvmField
    @Autowired(name = "balance")
    var mBalance: Int = 0

    /**
     * Defaults to true when the "from_rn" extra is absent and is passed to
     * CarModel.instance.setLoaded.
     */
    @Autowired(name = "from_rn")
    @JvmField
    var fromRn: Boolean = true

    override fun getLoadingTargetView(): View? = null

    override fun getChildContentViewLayoutID(): Int = R.layout.act_carport_store_layout

    /**
     * Views are bound before refreshContent writes to them, and payTv is lateinit and assigned
     * only in addPayBlock, so onCodeSelected needs addPayBlock to have run first.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        moneyTv = findViewById(R.id.money_tv)
        monthCardNameTv = findViewById(R.id.month_card_name_tv)
        parkingNameTv = findViewById(R.id.parking_name_tv)
        firstLayout = findViewById(R.id.first_layout)
        normalLayout = findViewById(R.id.normal_layout)
        tipsTv = findViewById(R.id.tips_tv)
        carNumberTv = findViewById(R.id.car_number_tv)
        addressTv = findViewById(R.id.address_tv)

        addPayBlock()
        initData()
        refreshContent()
    }

    /**
     * Uses isFirst to pick the success page: startWithBill receives no paid amount, while
     * startWithRemain also gets userPayAmt converted from cents; both receive the current time,
     * fee and the order's id and bizType.
     */
    private fun showPaySuccess(data: Intent?) {
        val orderData = NewPayActivity.getPayOrderExtra(data)
        var money = DigitalUtil.intCentsToYuan(orderData.userPayAmt)
        if (isFirst) CarportPaySuccessActivity.startWithBill(this,
                getString(R.string.pay_success_tip), mParkingName, mCarNumber, TimeUtil.getCurrentTime(), fee.orEmpty(), orderData.orderId, orderData.bizType.toString())
        else CarportPaySuccessActivity.startWithRemain(this, getString(R.string.renew_success_tips), mParkingName, mCarNumber, TimeUtil.getCurrentTime(), fee.orEmpty(), orderData.orderId, money, orderData.bizType.toString())
    }

    private fun addPayBlock() {
        // Passing mWholeRl with attachToRoot false only supplies a parent for layout inflation;
        // the view is attached later with its own bottom-aligned parameters.
        payBlockView = LayoutInflater.from(this).inflate(R.layout.block_pay_car_card_free, mWholeRl, false)
        payTv = payBlockView.findViewById(R.id.pay_tv)
        payBtn = payBlockView.findViewById(R.id.pay_btn)

        // For a returning card the request starts at once; on a first purchase a dialog naming the
        // card and parking lot appears, and only its continue action calls requestPrepay, while
        // the other action just dismisses it.
        payBtn.setOnClickListener {
            if (!isFirst) {
                requestPrepay()
            }
            else VkDialogHelper.showMessageDialog(this, getString(R.string.carport_quota_certificate_title),
                    String.format(getString(R.string.identify_dialog_content), monthCardNameTv.text, parkingNameTv.text),
                    getString(R.string.quota_action_goon), getString(R.string.quota_action_forgive),
                    { dialog, _ ->
                        dialog.dismiss()
                        requestPrepay()
                    }, { dialog, _ ->
                dialog.dismiss() })
        }

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mWholeRl.addView(payBlockView, layoutParams)
    }

    private fun refreshContent() {
        CarModel.instance.setLoaded(fromRn)
        moneyTv.text = getString(R.string.store_value, DigitalUtil.stringCentsToYuan(mBalance.toString()))
        monthCardNameTv.text = mCarNumber
        parkingNameTv.text = mParkingName

        // Any fragment already in the content area is replaced, so calling refreshContent again
        // installs a fresh list; only the third argument depends on isFirst.
        replaceFragment(PrepaySelListFragment.newInstanceFull(-1, 9999, !isFirst, false, false, 0, 2))

        if (isFirst) {
            firstLayout.visibility = View.VISIBLE
            normalLayout.visibility = View.GONE
            tipsTv.text = getString(R.string.car_store_first_tips)
        }
        else {
            firstLayout.visibility = View.GONE
            normalLayout.visibility = View.VISIBLE
            tipsTv.text = getString(R.string.car_store_normal_tips)
            carNumberTv.text = mCarNumber
            addressTv.text = mParkingName
        }
    }

    private fun initData() {

    }

    /**
     * An empty or null mProjectCode falls back to the project code held by ZZEContext. A response
     * with no data does nothing, and failures are swallowed, so the screen stays as it was.
     */
    fun requestPrepay() {
        val map = HashMap<String, Any?>()
        map["delay_id"] = mDelayId
        map["parking_id"] = mParkingId
        map["fee"] = DigitalUtil.parseToCents(fee)
        map["car_number"] = mCarNumber
        map["project_code"] = if (TextUtils.isEmpty(mProjectCode)) ZZEContext.getInstance().projectCode else mProjectCode

        mRxManager.add(payApiService.loadCarStorePrepayInfo(mCarId, map),
                object: RxSubscriber<HttpResultNew<OrderResponse>>(){
                    override fun getLoadType(): Int {
                        return 1
                    }

                    override fun onSuccess(hrn: HttpResultNew<OrderResponse>?) {
                        if (hrn != null && hrn.data != null) {
                            orderId = hrn.data.orderId
                            NewPayActivity.startPayActivityWithSkip(this@CarportStoreActivity, hrn.data.orderId, true)
                        }
                    }

                    override fun onFail(e: Throwable) {}
                })
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after the state has been saved, at
     * the cost of the change being lost if that state is restored.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.recharge_content_layout, fragment)
                .commitAllowingStateLoss()
    }

    override fun onCodeSelected(code: String) {
        fee = code
        // code is the amount string from toStringList, e.g. "300" is formatted into the price_of
        // string.
        payTv.text = java.lang.String.format(getString(R.string.price_of), code)
    }

    override fun onSchemeSelected(paySel: PropertyBalanceResponse.BalanceListItem?) {

    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.carport_store)
    }

    /**
     * Ignores codes and always returns the same three amounts, in the same order as the indices
     * from getData.
     */
    override fun toStringList(codes: MutableList<Int>): MutableList<String> {
        val prices = ArrayList<String>()
        prices.add("100")
        prices.add("300")
        prices.add("500")

        return prices
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun getData(): MutableList<Int> {
        val data = ArrayList<Int>()
        // Returns [0, 1, 2], one entry per price in toStringList.
        for (i in 0..2) { data.add(i) }
        return data
    }

    /**
     * Only request code 1001 with RESULT_OK, non-null data and a pay result of 0 opens the success
     * page. The event post and finish() run for every result, so returning from any activity
     * started here closes the screen. The inner resultCode shadows the parameter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val resultCode = NewPayActivity.getPayResultCode(data)
                    when (resultCode) {
                        // 0: payment succeeded
                        0 -> showPaySuccess(data)
                    }
                }
            }
        }

        // A first purchase posts the list-wide CarsChangeEvent; otherwise CarChangeEvent carries
        // mCarId.
        if (isFirst) EventBus.getDefault().post(CarEvent.CarsChangeEvent())
        else EventBus.getDefault().post(CarChangeEvent(mCarId))

        finish()
    }
}
