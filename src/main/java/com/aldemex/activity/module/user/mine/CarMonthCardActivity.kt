/*
 * Shows a monthly parking card screen, builds a payment order from the chosen package and hands it
 * to the pay screen. Route extras are injected into the annotated fields first. initViewsAndEvents
 * then parses the package JSON, reads the plain bundle flags and binds the UI. Tapping a package
 * sets selectedIndex, fee and payData through updatePayData, and the pay button sends these to
 * loadMonthPayInfoV2 before opening NewPayActivity with the returned order id. isExpanded switches
 * the layouts, texts, confirmation dialog and success page. When the pay screen returns, success
 * opens the result page, then a car event is posted and the screen closes.
 */
package com.aldemex.activity.module.user.mine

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.event.CarChangeEvent
import com.aldemex.activity.model.event.CarEvent
import com.aldemex.activity.model.response.CarBills
import com.aldemex.activity.model.response.CarMonthCardPayData
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.model.apiservice.PayApiService
import com.aldemex.activity.module.common.model.response.OrderResponse
import com.aldemex.activity.module.common.model.response.PayOrderData
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.property.bills.CarportPaySuccessActivity
import com.aldemex.activity.module.user.CarModel
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.rxbluetooth.utils.RxBleUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

@Route(path = ARouterPath.PATH_CAR_MONTH_CARD)
class CarMonthCardActivity : BaseToolbarActivity() {


    /**
     * Inflated only by addPayBlock, which runs only when the package list is non-empty; payButton,
     * renewExpireText and tipsTimeText below are assigned there too, and reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var feeBlockView:View

    lateinit var expireTimeText: TextView
    lateinit var monthCardNameText: TextView
    lateinit var parkingNameText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: QuickAdapter<CarBills.MonthlyBillBean.AvailPackageBean>
    /**
     * Parsed from mAvailPackageString; a null result sends bindData to its error branch, and an
     * empty list hides the picker.
     */
    var availPackages: MutableList<CarBills.MonthlyBillBean.AvailPackageBean>? = null

    /**
     * Built by updatePayData; requestPayInfo reads delay_id and range from it, so a package must
     * have been selected before paying.
     */
    lateinit var payData: CarMonthCardPayData
    /**
     * Holds the id returned by the order request and passed to the pay screen.
     */
    var orderId = ""
    var extraFlag = false

    @Autowired(name = "delay_id")
    @JvmField
    var mDelayId: String? = null

    @Autowired(name = "parking_id")
    @JvmField
    var mParkingId: String? = null

    @Autowired(name = "end_date")
    @JvmField
    var mEndDate: String? = null

    @Autowired(name = "delay_start_date")
    @JvmField
    var mDelayStartDate: String? = null

    //下面四个没用
    @Autowired(name = "status_start_date")
    @JvmField
    var mStatusStartDate: String? = null
    @Autowired(name = "status_end_date")
    @JvmField
    var mStatusEndDate: String? = null
    @Autowired(name = "status_code")
    @JvmField
    var mStatusCode: Int = 0
    @Autowired(name = "status_name")
    @JvmField
    var mStatusName: Int = 0

    @Autowired(name = "type_name")
    @JvmField
    var mTypeName: String? = null

    @Autowired(name = "parking_name")
    @JvmField
    var mParkingName: String? = null

    @Autowired(name = "project_code")
    @JvmField
    var mProjectCode: String? = null

    /**
     * Non-null with an empty default, so formatting and request params get "" when the extra is
     * absent.
     */
    @Autowired(name = "car_number")
    @JvmField
    var mCarNumber: String = ""

    /**
     * Inserts R.string.dot after the first two characters, e.g. "AB12345" becomes "AB" + dot +
     * "12345"; strings of two characters or fewer come back unchanged.
     */
    private fun formatCarNumber(string: String): String {
        var result: String = string
        val length = string.length
        // 如果车牌号的长度大于 2，则插入点号
        if (length > 2) {
            val prefix = string.substring(0, 2)
            val suffix = string.substring(2, length)
            result = prefix + resources.getString(R.string.dot) + suffix
        }
        return result
    }

    @Autowired(name = "car_id")
    @JvmField
    var mCarId: Int = 0

    @Autowired(name = "deposit_type")
    @JvmField
    var mDepositType: String? = null

    @Autowired(name = "monthly_fee")
    @JvmField
    var monthlyFee: Int = 0

    /**
     * JSON array of packages, parsed into availPackages in initViewsAndEvents.
     */
    @Autowired(name = "avail_package")
    @JvmField
    var mAvailPackageString: String? = null

    /**
     * Passed to CarModel.setLoaded when the views are set up.
     */
    @Autowired(name = "from_rn")
    @JvmField
    var fromRn:Boolean = true

    private var packageCount = 0

    lateinit var payButton: Button
    lateinit var renewExpireText:TextView
    lateinit var tipsText:TextView
    lateinit var firstLayoutGroup:Group
    lateinit var normalLayoutGroup:Group
    lateinit var carNumberText:TextView
    lateinit var addressText:TextView
    lateinit var tipsTimeText :TextView
    /**
     * Position of the highlighted package, -1 for none; bindData sets it to 0 once a non-empty
     * list is bound.
     */
    var selectedIndex = -1
    /**
     * Set from the bundle's "type" boolean in initData, false when absent; true shows the
     * first_layout group, asks for confirmation before paying and opens the bill-style success
     * page.
     */
    var isExpanded = false

    var payApiService: PayApiService = HttpManager.getInstance().create(PayApiService::class.java)

    /**
     * Adds the fee bar to mWholeRl, full width and pinned to the bottom; inflating with
     * attachToRoot false lets it be added with these explicit params.
     */
    private fun addPayBlock(){
        feeBlockView = LayoutInflater.from(this).inflate(R.layout.block_pay_parking_month_card_fee, mWholeRl, false)
        renewExpireText = feeBlockView.findViewById(R.id.expire_time_tv)
        tipsTimeText = feeBlockView.findViewById(R.id.tips_time_tv)
        if (isExpanded){
            // Shows a range of "1" until updatePayData replaces it with the selected package's
            // range.
            tipsTimeText.text = getString(R.string.expire_time_expanded, "1")
        }

        payButton = feeBlockView.findViewById(R.id.pay_btn)
        payButton.setOnClickListener{
            // Without isExpanded the order is requested at once; otherwise a dialog naming the
            // card and parking lot must be confirmed with the go-on button first.
            if(!isExpanded){
                requestPayInfo()
            }else{
                VkDialogHelper.showConfirmDialog(this,
                    getString(R.string.carport_quota_certificate_title),
                    String.format(getString(R.string.identify_dialog_content),monthCardNameText.text,parkingNameText.text),
                    null, null, getString(R.string.quota_action_goon),getString(R.string.quota_action_forgive),{ dialog, _ ->
                        dialog.dismiss()
                        requestPayInfo()
                    },{ dialog, _ ->
                        dialog.dismiss()
                    }, false)
            }


        }
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mWholeRl.addView(feeBlockView, layoutParams)
    }

    /**
     * Price of the selected package in cents, as intCentsToYuan treats it; sent in the order
     * request and shown as yuan on the success page.
     */
    private var fee = 0
    //获取支付订单
    private fun requestPayInfo() {
        val params: MutableMap<String, Any?> = HashMap()
        params["delay_id"] = payData.delay_id
        params["parking_id"] = mParkingId
        params["fee"] = fee
        params["range"] = payData.range
        params["car_number"] = mCarNumber
        params["end_date"] = mEndDate
        // Falls back to the app-wide project code when the injected or bundled value is null or
        // empty.
        val projectCode = if(TextUtils.isEmpty(mProjectCode)) ZZEContext.getInstance().projectCode else mProjectCode
        params["project_code"] = projectCode
        // The subscription is registered with mRxManager; on success the order id is kept and the
        // pay screen opened.
        mRxManager.add(payApiService.loadMonthPayInfoV2(mCarId, params),object : RxSubscriber<HttpResultNew<OrderResponse>>(){
                override fun onFail(throwable: Throwable) {

                }

                override fun onSuccess(hrn: HttpResultNew<OrderResponse>) {
                    orderId = hrn.data.orderId
                    // The pay screen's outcome is handled in onActivityResult, which only treats
                    // request code 1001 as a payment result.
                    NewPayActivity.startPayActivityWithSkip(
                        this@CarMonthCardActivity,
                        orderId,
                        true
                    )
                }
            })
    }

    /**
     * Needs the views from initViewsAndEvents and isExpanded from initData, since addPayBlock and
     * updatePayData branch on it.
     */
    private fun bindData() {
        if (availPackages != null) {
            expireTimeText?.setText(TimeUtil.convertDateFormat(mEndDate, "yyyy-MM-dd", "yyyy年MM月dd日"))

            // Formatted plate followed by the type name in parentheses.
            monthCardNameText?.text = formatCarNumber(mCarNumber)  + "(" + mTypeName + ")"

            parkingNameText?.setText(mParkingName)

            packageCount = availPackages!!.size
            adapter = object : QuickAdapter<CarBills.MonthlyBillBean.AvailPackageBean>(
                R.layout.prepay_sel_list_item,
                availPackages!!
            ){
                override fun convert(helper: BaseViewHolder, item: CarBills.MonthlyBillBean.AvailPackageBean) {
                    // A single package stretches to full width; several keep their own width so
                    // the row scrolls horizontally.
                    if (availPackages!!.size == 1) {
                        val lp = helper.getView<View>(R.id.layout).layoutParams as RecyclerView.LayoutParams
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        helper.getView<View>(R.id.layout).layoutParams = lp
                    } else {
                        val lp = helper.getView<View>(R.id.layout).layoutParams as RecyclerView.LayoutParams
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        helper.getView<View>(R.id.layout).layoutParams = lp
                    }

                    // Highlight and text colour both come from selectedIndex, so every selection
                    // change needs a full rebind.
                    helper.getView<View>(R.id.layout).isSelected =
                        helper.adapterPosition == selectedIndex
                    helper.setTextColor(R.id.value_tv,
                        getTextColor(helper.adapterPosition == selectedIndex))
                    // trimDecimalZeros drops a trailing ".00" from the yuan string before "元" is
                    // appended.
                    val fee = DigitalUtil.intCentsToYuan(item.fee)
                    helper.setText(R.id.value_tv, "${trimDecimalZeros(fee)}元")
                    helper.setText(R.id.month_tv, "${item.range}个月")

                }


            }

            recyclerView!!.adapter = adapter
            // Transparent divider of size 10 between packages in the horizontal list.
            recyclerView!!.addItemDecoration(
                ItemDecorationUtil.createDivider(
                    RxBleUtils.getContext(),
                    R.color.transparent,
                    10
                )
            )
            recyclerView!!.layoutManager = LinearLayoutManager(RxBleUtils.getContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter!!.setOnItemClickListener(object :OnItemClickListener{
                // Moves the highlight, rebinds all items and recomputes fee and payData for the
                // tapped package.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    selectedIndex = position
                    adapter.notifyDataSetChanged()
                    updatePayData(availPackages!![position])
                }
            })
            // With no packages the fee bar is never added, so no payment can start.
            if (availPackages!!.size == 0) {
                recyclerView!!.visibility = View.GONE
                tipsText!!.visibility = View.GONE
            } else {
                recyclerView!!.visibility = View.VISIBLE
                tipsText!!.visibility = View.VISIBLE
                // The fee bar must exist before updatePayData, which writes to renewExpireText or
                // tipsTimeText.
                addPayBlock()
                selectedIndex = 0
                adapter!!.notifyDataSetChanged()
                updatePayData(availPackages!![selectedIndex])
            }
        } else {
            // Null packages, from missing or unparseable JSON, hide the list and show an error
            // toast.
            recyclerView!!.visibility = View.GONE
            tipsText!!.visibility = View.GONE
            ToastUtils.getInstance().showToast("数据错误")
        }
    }

    /**
     * Runs after route injection; "project_code" is the same key the injector reads, and missing
     * "extra" or "type" keys read as false.
     */
    private fun initData(){
        val intent = intent
        val bundle = intent.extras
        // Without extras isExpanded stays false and the renewal layout is used.
        if (bundle == null){
            return
        }
        extraFlag = bundle.getBoolean("extra")
        isExpanded = bundle.getBoolean("type")
        mProjectCode = bundle.getString("project_code")
    }

    /**
     * Only an exact ".00" suffix is removed: "30.00" becomes "30", while "30.50" and "30.0" stay
     * as they are.
     */
    fun trimDecimalZeros(value: String): String {
        if (value.endsWith(".00")) {
            return value.substring(0, value.length - 3)
        }
        return value
    }

    /**
     * Uses the shared context from RxBleUtils, or the App instance when that is null; V4_Z1 marks
     * the selected item and V4_F1 the rest.
     */
    fun getTextColor(isSelected: Boolean): Int {
        return ContextCompat.getColor(
            if (RxBleUtils.getContext() == null) App.getInstance() else RxBleUtils.getContext(),
            if (isSelected) R.color.V4_Z1 else R.color.V4_F1
        )
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_car_month_card
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.month_carport)
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * Order matters: views are found first, then packages parsed, bundle flags read and data
     * bound, and only then is the tips text overwritten for the chosen layout.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        expireTimeText = findViewById(R.id.expire_time_tv)
        monthCardNameText = findViewById(R.id.month_card_name_tv)
        parkingNameText = findViewById(R.id.parking_name_tv)
        recyclerView = findViewById(R.id.recycler_view)
        tipsText = findViewById(R.id.tips_tv)

        firstLayoutGroup = findViewById(R.id.first_layout)
        normalLayoutGroup = findViewById(R.id.normal_layout)
        carNumberText = findViewById(R.id.car_number_tv)
        addressText = findViewById(R.id.address_tv)

        CarModel.instance.setLoaded(fromRn)
        // The TypeToken keeps the generic List element type so JSON parsing yields package
        // objects.
        val type = object : TypeToken<List<CarBills.MonthlyBillBean.AvailPackageBean>>() {

        }.type
        availPackages = JsonUtil.fromJsonType(mAvailPackageString, type)

        initData()
        bindData()

        if (isExpanded){
            firstLayoutGroup.visibility = View.VISIBLE
            normalLayoutGroup.visibility = View.GONE
            tipsText.text = getString(R.string.car_month_first_tips)
        }else{
            firstLayoutGroup.visibility = View.GONE
            normalLayoutGroup.visibility = View.VISIBLE
            tipsText.text = getString(R.string.car_month_normal_tips)
            carNumberText.text = mCarNumber
            addressText.text = mParkingName
        }
    }

    /**
     * 支付页面返回后处理结果并关闭当前页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1001, non-null data and status 0 opens the success
        // page.
        if(Activity.RESULT_OK == resultCode && requestCode == 1001 && data != null){
            val status = NewPayActivity.getPayResultCode(data)
            val orderData = NewPayActivity.getPayOrderExtra(data)
            if(status == 0){
                //支付成功
                toPaySuccess(orderData)
            }
        }
        // The event is posted and the screen closed after any result, including a cancelled or
        // failed payment.
        if (isExpanded){
            EventBus.getDefault().post(CarEvent.CarsChangeEvent())
        }else{
            EventBus.getDefault().post(CarChangeEvent(mCarId))
        }
        finish()
    }

    /**
     * The expanded case shows the bill-style page; otherwise the renewal page also gets the new
     * expiry text from the fee bar.
     */
    fun toPaySuccess(orderData: PayOrderData) {
        if(isExpanded) {
            CarportPaySuccessActivity.startWithBill(
                this,
                getString(R.string.pay_success_tip),
                mParkingName,
                mCarNumber,
                TimeUtil.getCurrentTime(),
                DigitalUtil.intCentsToYuan(fee),
                orderData.orderId,
                orderData.bizType.toString()
            )
        }else{
            CarportPaySuccessActivity.startWithRemain(
                this,
                getString(R.string.renew_success_tips),
                mParkingName,
                mCarNumber,
                TimeUtil.getCurrentTime(),
                DigitalUtil.intCentsToYuan(fee),
                orderData.orderId,
                renewExpireText.text.toString(),
                orderData.bizType.toString()
            )
        }
        
    }

    /**
     * With isExpanded the fee bar shows the package's range in months, otherwise its expiry date
     * converted from yyyy-MM-dd to the 年月日 form; range must parse as an Int or toInt throws.
     */
    fun updatePayData(data: CarBills.MonthlyBillBean.AvailPackageBean){
        val newEndTime = TimeUtil.convertDateFormat(data.expire_date, "yyyy-MM-dd", "yyyy年MM月dd日")
        if (!isExpanded){
            renewExpireText.text = newEndTime
        }
        if (isExpanded){
            tipsTimeText.text = getString(R.string.expire_time_expanded,data.range)
        }
        fee = data!!.fee
        // The package is stored as JSON, and the project code falls back the same way as in
        // requestPayInfo.
        payData = CarMonthCardPayData(
            mDelayId,
            mParkingId,
            mParkingName,
            fee,
            data.range.toInt(),
            mCarNumber,
            "",
            mTypeName,
            mDelayStartDate,
            monthlyFee, mEndDate, JsonUtil.toJson(data),
            if (TextUtils.isEmpty(mProjectCode)) ZZEContext.getInstance().getProjectCode() else mProjectCode
        )
    }
}
