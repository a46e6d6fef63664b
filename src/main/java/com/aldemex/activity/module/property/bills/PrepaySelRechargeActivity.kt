/*
 * Runs the prepayment top-up screen for one house or carport: it picks the target, loads its
 * balance schemes, takes an amount, applies a coupon or points, and creates a payment order. The
 * target comes from extras, from a saved code or from the user's only house or carport.
 * applyHouse, applyCarport, setSelectedHouse and setSelectedCarport fill the project and service
 * codes, install the matching presenter and push the codes into it before any request. Network
 * calls go through the presenter and return via callbacks. Pickers report back through
 * onActivityResult under request codes 1 (coupon), 2 (scheme), 3 (target) and 1001 (payment).
 */
package com.aldemex.activity.module.property.bills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseMvpToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.commonview.IntegralLayout
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.event.CommonEvent.PrestoreRefreshEvent
import com.aldemex.activity.model.host.FgWebHost
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.requestBody.PrepayBody
import com.aldemex.activity.model.response.CarResponse.CarportData
import com.aldemex.activity.model.response.CouponData
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.activity.module.property.bills.controller.PrepaySelRecharge
import com.aldemex.activity.module.property.bills.present.BasePrepaySelRechargePresenter
import com.aldemex.activity.module.property.bills.present.CarportSelRechargePresenter
import com.aldemex.activity.module.property.bills.present.HouseSelRechargePresenter
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService
import com.aldemex.activity.module.property.model.response.PointData
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse.BalanceListItem
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse.OrderPayInfo
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse
import com.aldemex.activity.module.shoppingMall.coupon.CouponSelectActivity
import com.aldemex.activity.module.user.CarModel
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The listener interfaces let the scheme dialog, the target dialog and IntegralLayout call back
 * into onSchemeSelected, onSelect and onMemberPointChange.
 */
@Route(path = "/property/bill/prepay")
class PrepaySelRechargeActivity : BaseMvpToolbarActivity<BasePrepaySelRechargePresenter>(),
    PrepaySelSchemeDialogFragment.OnSelSchemeListener, PrepaySelRecharge.View,
    SelectHouseOrCarportDialogFragment.OnSelectListener, IDataList, IntegralLayout.OnPointChangeListener {
    var serverNameTv: TextView? = null
    var schemeNameTv: TextView? = null
    var contentLayout: FrameLayout? = null
    var protocolImg: ImageView? = null
    var protocolTv: TextView? = null
    var protocolLayout: LinearLayout? = null
    var nestedScrollView: NestedScrollView? = null
    var rootLayout: LinearLayout? = null
    var couponTv: TextView? = null
    var couponLayout: LinearLayout? = null
    var infoTv: TextView? = null
    var rechargeBtn: Button? = null
    var rechargeAmountTv: TextView? = null
    var discountTv: TextView? = null
    var integralLayout: IntegralLayout? = null

    /**
     * 1 for a house, 2 for a carport. It is set by switchServiceType, setSelectedHouse and
     * setSelectedCarport, and createPresenter and showSchemeFragment branch on it.
     */
    @JvmField
    @Autowired
    var mType = 0

    /**
     * When above zero, onBalanceLoaded preselects the first available scheme, and the value is
     * forwarded to PrepaySelListFragment.
     */
    @JvmField
    @Autowired
    var mCharge = 0
    /**
     * Toggled by the protocol image; onClickRecharge stops with a vibration and a toast while it
     * is false.
     */
    var protocolCheck = false

    /**
     * loadData does nothing while this is empty. When a carport arrives as JSON, it is replaced
     * with that carport's parking code.
     */
    @JvmField
    @Autowired
    var mCode: String? = null
    @JvmField
    @Autowired
    var carportString: String? = null

    /**
     * Decides whether the top-bar more menu is shown or its image is hidden.
     */
    @JvmField
    @Autowired
    var isChangeEnable = false

    /**
     * When true, the activity finishes after any RESULT_OK payment result.
     */
    @JvmField
    @Autowired
    var isFinish = false

    /**
     * A fixed amount in yuan. When it is set, getData returns a single entry and toStringList
     * returns this string, so the user cannot choose the amount.
     */
    @JvmField
    @Autowired
    var mMoney: String? = null

    /**
     * For a carport with a positive base fee, true makes showSchemeFragment build the list
     * fragment with -1 and no user input.
     */
    @JvmField
    @Autowired
    var carIdentify = false

    var balanceResponse: PropertyBalanceResponse? = null
    var userHouse: UserHouse? = null
    var carportData: CarportData? = null
    var selectedCoupon: CouponData? = null
    /**
     * Passed to CouponSelectActivity as "extra" so the picker knows the current choice.
     */
    var selectedCouponId: String? = null
    /**
     * Number of coupons from the last successful load. It is reset to 0 by resetSelection and by
     * the refresh event.
     */
    var couponCount = 0
    /**
     * True only after a successful coupon load; tapping the coupon row retries the load while it
     * is false.
     */
    var couponLoaded = false
    /**
     * Set once the "unused coupon" prompt has been answered, so onClickRecharge shows that prompt
     * at most once per coupon load.
     */
    var couponSelected = false
    /**
     * Formatted yuan string from onCodeSelected. Coupon checks, the payable amount and the
     * submitted pay_amount are all derived from it.
     */
    var rechargeAmount: String? = null

    var projectCode: String? = null
    var projectName: String? = null
    var serviceCode: String? = null
    var serviceName: String? = null
    /**
     * The scheme currently being paid into. It is rebound to a fresh instance by
     * refreshBalanceSelection and cleared by resetSelection.
     */
    var mSchemeItem: BalanceListItem? = null
    /**
     * Created once per activity instance. The payment flow below goes through presenter instead.
     */
    val mService = HttpManager.getInstance().create(PropertyApiService::class.java)
    /**
     * Set by goToPay and cleared by resetSelection.
     */
    var mOrderInfo: OrderPayInfo? = null


    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_prepay_sel_recharge
    }

    override fun getTopTitle(): CharSequence {
        return "预缴充值"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        serverNameTv = findViewById<TextView>(R.id.server_name_tv)
        schemeNameTv = findViewById<TextView>(R.id.scheme_name_tv)
        contentLayout = findViewById<FrameLayout>(R.id.recharge_content_layout)
        protocolImg = findViewById<ImageView>(R.id.protocol_img)
        protocolTv = findViewById<TextView>(R.id.protocol_tv)
        protocolLayout = findViewById<LinearLayout>(R.id.protocol_layout)
        nestedScrollView = findViewById<NestedScrollView>(R.id.nested_scrollview)
        couponTv = findViewById<TextView>(R.id.coupon_tv)
        rootLayout = findViewById<LinearLayout>(R.id.layout_root)
        couponLayout = findViewById<LinearLayout>(R.id.coupon_layout)
        infoTv = findViewById<TextView>(R.id.info_tv)
        rechargeBtn = findViewById<Button>(R.id.recharge_btn)
        rechargeAmountTv = findViewById<TextView>(R.id.recharge_amount_tv)
        discountTv = findViewById<TextView>(R.id.discount_tv)
        integralLayout = findViewById<IntegralLayout>(R.id.integral_layout)
        // 房屋切换
        findViewById<View>(R.id.change_server_tv).setOnClickListener(View.OnClickListener { view: View? -> this.onClick(view) })
        // 方案切换
        findViewById<View>(R.id.change_scheme_tv).setOnClickListener(View.OnClickListener { view: View? -> this.onClick(view) })
        // 协议勾选
        protocolImg!!.setOnClickListener(View.OnClickListener { view: View? -> this.onClick(view) })
        // 优惠券选择
        couponTv!!.setOnClickListener(View.OnClickListener { view: View? -> this.onClick(view) })

        // Placeholder texts. The agreement row stays hidden until showSchemeFragment makes it
        // visible.
        serverNameTv!!.text = "请选择"
        schemeNameTv!!.text = ""
        protocolLayout!!.setVisibility(View.INVISIBLE)

        protocolTv!!.setMovementMethod(LinkMovementMethod.getInstance())
        protocolTv!!.setText(buildAgreementText())
        // Target resolution order: carport JSON first, then a house matching the "code" extra,
        // then a carport matching it, and otherwise chooseDefaultTarget.
        if (!TextUtils.isEmpty(carportString)) {
            val carportData =
                JsonUtil.fromJson<CarportData>(carportString, CarportData::class.java)
            // mCode is overwritten so that loadData, reached through applyCarport and
            // switchServiceType, does not return early.
            mCode = carportData.parking_code
            applyCarport(carportData)
        } else {
            val code = this.intent.getStringExtra("code")
            // 使用之前保存的code定位
            if (!TextUtils.isEmpty(code)) {
                val userHouse: UserHouse? =
                    UserModel.getInstance().findHouseByCode(code)
                if (userHouse != null) {
                    applyHouse(userHouse)
                } else {
                    // The carport lookup is asynchronous and tied to mRxManager. If no carport
                    // matches either, it falls back to chooseDefaultTarget.
                    CarModel.instance
                        .findCarportWithCallback(
                            code,
                            object : CarModel.CallbackWithData<CarportData> {
                                override fun onResult(carportData: CarportData?) {
                                    if (carportData != null) {
                                        applyCarport(carportData)
                                    } else {
                                        chooseDefaultTarget()
                                    }
                                }
                            },
                            mRxManager
                        )
                }
            } else {
                chooseDefaultTarget()
            }
        }

        // These extras are read from the intent again after injection. With no "change" extra,
        // isChangeEnable becomes true, and with no "finish" extra, isFinish becomes false,
        // whatever was injected.
        mMoney = this.intent.getStringExtra("money")
        isFinish = this.intent.getBooleanExtra("finish", false)
        isChangeEnable = this.intent.getBooleanExtra("change", true)
        // The points option starts unchecked, so no point deduction is applied until the user
        // turns it on.
        integralLayout!!.setChecked(false)

        if (isChangeEnable) {
            showRightImgMenu(R.mipmap.topbar_more_black, View.OnClickListener { v: View? -> this.showMoreMenu() })
        } else {
            rightMenuImg!!.setVisibility(View.GONE)
        }

        rechargeBtn!!.setOnClickListener(View.OnClickListener { view: View? -> this.onClickRecharge() })
    }

    private fun showMoreMenu() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem("账本明细")
            .addItem("帮助")
            .setOnSheetItemClickListener { dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String? ->
                onMoreItemClick(dialog, itemView, position, tag)
            }.build().show()
    }

    fun onMoreItemClick(dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String?) {
        when (position) {
            // The ledger detail page opens only after a scheme response has loaded. It receives
            // the type, house, carport and response, while the sheet is dismissed for every
            // position.
            0 -> {
                if (balanceResponse != null) {
                    val bundle = Bundle()
                    bundle.putInt("type", mType)
                    bundle.putSerializable("data_1", userHouse)
                    bundle.putSerializable("data_2", carportData)
                    bundle.putSerializable("data", balanceResponse)
                    readyGo(PrepaySelSchemeDetailActivity::class.java, bundle)
                }
            }

            1 -> RouteManager.openUrl(this, "https://help.example/pages/nc.html")
            else -> {}
        }
        dialog.dismiss()
    }

    private fun buildAgreementText(): SpannableString {
        val spannableString: SpannableString =
            SpannableString("同意《费用预缴协议》")
        // The spans cover index 3 to the end, so the first three characters stay plain and only
        // the agreement title is underlined, coloured and clickable.
        val startIndex: Int = 3
        val endIndex = spannableString.length
        spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                RouteManager.openUrl(
                    this@PrepaySelRechargeActivity,
                    HttpApiConfig.getHostUrl(FgWebHost::class.java) + "app_support/cost_predeposit_rule"
                )
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.V4_F1
                )
            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // 月份或者金额输入
    override fun getData(): MutableList<Int>? {
        // 充值指定金额的
        if (!TextUtils.isEmpty(mMoney)) {
            val list: MutableList<Int> = ArrayList<Int>()
            list.add(1)
            return list
        }
        // Otherwise the month choices come from cycleResponse. The result is null until a scheme
        // response with a cycle part has arrived.
        return if (balanceResponse == null || balanceResponse!!.cycleResponse == null) null else balanceResponse!!.cycleResponse!!.getMonths()
    }

    private fun loadData() {
        // refreshBillInfo runs first so the presenter already holds the service and project codes
        // when loadBalances and loadCoupons call it.
        if (TextUtils.isEmpty(mCode)) {
            return
        }
        refreshBillInfo()
        loadBalances(0)
        loadCoupons()
    }

    /**
     * 获取支付方案
     *
     * @param mode 方案选择模式
     */
    private fun loadBalances(mode: Int) {
        // The mode is passed straight to the presenter: loadData uses 0, and onSelect and the
        // scheme button use 2.
        presenter!!.loadPaymentScheme(mode, object : PrepaySelRecharge.Callback<PropertyBalanceResponse?> {
            override fun onResult(response: PropertyBalanceResponse?) {
                this@PrepaySelRechargeActivity.onBalanceLoaded(response)
            }
        })
    }

    /**
     * 支付方案结果返回后,处理业务相关逻辑并跳转相应页面
     *
     * @param response 支付方案列表响应体
     */
    private fun onBalanceLoaded(response: PropertyBalanceResponse?) {
        // The response is stored before anything else because refreshBalanceSelection and the code
        // below read balanceResponse rather than the argument.
        balanceResponse = response
        // 预缴充值默认选中第一个
        if (mCharge > 0 && response != null) {
            val balanceListItems =
                response.availableList
            if (balanceListItems != null && !balanceListItems.isEmpty()) {
                mSchemeItem = balanceListItems.get(0)
            }
        }

        refreshBalanceSelection(response)

        // Auto-select case: a map with one key whose list has one item, e.g. {A:[x]}, goes
        // straight to onSchemeSelected(x). {A:[x,y]}, or two keys, opens PrepaySelSchemeActivity
        // under request code 2 instead, and onActivityResult handles the pick.
        val balanceMap = balanceResponse!!.getBalanceMap()
        // 仅选择唯一的专项费用一笔去缴纳
        if (balanceMap != null && balanceMap.size == 1) {
            val items = ArrayList<Any?>(
                balanceMap.values
            )
                .get(0) as List<*>?
            if (items != null && items.size == 1) {
                // 显示操作按钮
                onSchemeSelected(items.get(0) as BalanceListItem?)
                return
            }
        }

        val bundle = Bundle()
        bundle.putSerializable("data", balanceResponse)
        readyGoForResult(PrepaySelSchemeActivity::class.java, 2, bundle)
    }

    override fun onSchemeSelected(item: BalanceListItem?) {
        // Nothing happens without a cycle response, because isUserInput comes from it and is
        // needed to build the content fragment.
        if (balanceResponse == null || balanceResponse!!.cycleResponse == null) {
            return
        }
        mSchemeItem = item
        val cycleResponse = balanceResponse!!.cycleResponse

        showSchemeFragment(item, cycleResponse!!.isUserInput())
    }

    fun showSchemeFragment(item: BalanceListItem?, isUserInput: Boolean) {
        if (balanceResponse == null) {
            return
        }
        // Fragment choice, with feeInCents as the parsed base bill amount. For a house, the list
        // fragment is used only when the scheme supports property and the fee is positive. For a
        // carport, a positive fee gives the list fragment, with the real fee unless mMoney or
        // carIdentify is set, when -1 is used. Any fee of zero or less gives the edit fragment.
        val feeInCents = DigitalUtil.parseIntSafe(
            balanceResponse!!.basic_bill_amount
        )
        var fragment: Fragment? = null
        if (mType == 1) {
            fragment = if (item!!.isSupportProperty() && feeInCents > 0) {
                PrepaySelListFragment.newInstance(feeInCents, isUserInput, TextUtils.isEmpty(mMoney), mCharge)
            } else {
                PrepaySelEditFragment.newInstance(feeInCents, mType)
            }
        } else {
            if (feeInCents > 0) {
                if (TextUtils.isEmpty(mMoney) && !carIdentify) {
                    fragment =
                        PrepaySelListFragment.newInstanceWithPayType(feeInCents, isUserInput, TextUtils.isEmpty(mMoney), mCharge, 2)
                } else {
                    fragment = PrepaySelListFragment.newInstanceWithPayType(
                        -1, false, TextUtils.isEmpty(
                            mMoney
                        ), mCharge, 2
                    )
                }
            } else {
                fragment = PrepaySelEditFragment.newInstance(feeInCents, mType)
            }
        }

        // The points widget is reset after the fragment swap so a deduction from the previous
        // scheme is not carried over.
        replaceContentFragment(fragment)
        integralLayout!!.reset()

        getString(R.string.price_of, DigitalUtil.formatStringAmount(item!!.free_balance))
        schemeNameTv!!.text = mSchemeItem!!.formatName

        // Scheme type 1 gets the general-prepayment tip; every other type gets the special-fee
        // tip.
        if (mSchemeItem!!.type == 1) {
            infoTv!!.text = "提示:通用预缴费用可用于扣取该房屋/车位所有相关费用"
        } else {
            infoTv!!.text = "提示:专项费用仅可用于扣取该专项限定的费用类型"
        }
        protocolLayout!!.setVisibility(View.VISIBLE)
    }

    /**
     * 刷新方案选择的显示
     */
    fun refreshBalanceSelection(response: PropertyBalanceResponse?) {
        // Rebinding is possible only when an earlier response and a selected scheme both exist, so
        // the first load after resetSelection skips it.
        if (balanceResponse == null || mSchemeItem == null) {
            return
        }

        if (response?.balance_list == null) {
            return
        }

        val newBalances: MutableList<BalanceListItem> = response.balance_list

        // The item with the same acct_balance_id in the new list replaces the stored one, so
        // balances and names are current. If none matches, the old item is kept.
        for (item in newBalances) {
            if (TextUtils.equals(
                    item.acct_balance_id,
                    mSchemeItem!!.acct_balance_id
                )
            ) {
                mSchemeItem = item
                break
            }
        }
        getString(R.string.price_of, DigitalUtil.formatStringAmount(mSchemeItem!!.free_balance))
        schemeNameTv!!.text = mSchemeItem!!.formatName

        // A content fragment that implements OnResetListener is told to reset its input, because
        // its amounts may rest on the old scheme.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.recharge_content_layout)
        if (fragment is OnResetListener) {
            (fragment as OnResetListener).onReset()
        }
    }

    override fun toStringList(months: MutableList<Int?>?): MutableList<String?>? {
        // 指定充值金额的
        if (!TextUtils.isEmpty(mMoney)) {
            val amounts: MutableList<String?> =
                ArrayList<String?>()
            amounts.add(mMoney)
            return amounts
        }

        val amounts: MutableList<String?> = ArrayList<String?>()
        if (balanceResponse == null || months == null) {
            return amounts
        }

        // Each month count is passed through DigitalUtil.centsToYuanDecimal and multiplied by the
        // integer base bill. The amounts are returned in the same order as the months.
        val basicBill: Int = DigitalUtil.parseIntSafe(
            balanceResponse!!.basic_bill_amount
        )
        for (m in months) {
            amounts.add(multiplyCents(m!!, basicBill).toString())
        }
        return amounts
    }

    override fun onCodeSelected(code: String?) {
        // The button is enabled only for 0 < amount ≤ 200000. For example, "0" disables it,
        // "200000" enables it and "200000.01" disables it. Coupon text and points are refreshed
        // even when the amount view is missing.
        rechargeAmount = DigitalUtil.formatStringAmount(code)
        if (rechargeAmountTv != null) {
            rechargeAmountTv!!.text = getString(R.string.price_of, rechargeAmount)
            // 缴费金额需大于 0,且不大于 200000 元
            val amount = DigitalUtil.parseDecimalSafe(rechargeAmount)
            val canRechargeNow = amount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(BigDecimal(200000)) <= 0
            rechargeBtn!!.isEnabled = canRechargeNow
        }
        refreshCouponUi()
    }

    private fun replaceContentFragment(fragment: Fragment?) {
        // commitAllowingStateLoss lets this run from asynchronous callbacks after
        // onSaveInstanceState without throwing, at the cost of the change not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.recharge_content_layout, fragment!!)
            .commitAllowingStateLoss()
    }

    fun removeContentFragment() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.recharge_content_layout)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun onClickRecharge() {
        // Recharge flow: agreement check, a one-time coupon prompt, a coupon threshold check, then
        // checkBeforePay, which looks for an unpaid order before submitting a new one.
        if (!protocolCheck) {
            Shaker.vibrate(this, 2)
            ToastUtils.getInstance().show("请先勾选《费用预缴协议》", Toast.LENGTH_SHORT)
            return
        }
        // 首次点击检查是否使用优惠券
        if (!couponSelected && couponCount > 0 && selectedCoupon == null) {
            DialogUtil.showActionDialog(
                this, null, "你有可用的优惠券，确定不使用么？", "使用优惠",
                "不使用优惠", object : DialogUtil.Callback {
                    override fun onConfirm(content: String?) {
                        couponSelected = true
                        startCouponSelect()
                    }

                    override fun onCancel() {
                        couponSelected = true
                        selectedCoupon = null
                        selectedCouponId = null
                        couponTv!!.text = "不使用优惠券"

                        checkBeforePay()
                    }
                })
            return  // 待用户选择后再继续
        }
        // 输入金额不能低于优惠券使用的金额
        if (selectedCoupon != null && !isCouponApplicable(selectedCoupon!!)) {
            ToastUtils.getInstance().show("预缴金额需大于优惠券的生效金额", Toast.LENGTH_SHORT)
            return
        }

        checkBeforePay()
    }

    /**
     * 支付前先检查是否有未支付的账单
     * 1. 如果有未支付的账单，弹出询问，继续支付或者放弃
     * 2. 如果没有未支付的账单，直接提交后台生成账单并生成支付订单.
     */
    private fun checkBeforePay() {
        // The presenter reports an existing unpaid order or null. Only null leads to a new
        // submission, so the two orders never coexist from this screen.
        presenter!!.fetchUnpaidOrder(object : PrepaySelRecharge.Callback<OrderPayInfo?> {
            override fun onResult(response: OrderPayInfo?) {
                if (response != null) {
                    showPendingOrderDialog(response)
                } else {
                    this@PrepaySelRechargeActivity.submitPrepayOrder()
                }
            }
        })
    }

    fun showPendingOrderDialog(orderPayInfo: OrderPayInfo) {
        val text = orderPayInfo.servName + "\"已有一笔未支付的订单，是否继续支付？"
        // Confirm pays the existing order. Cancel asks the presenter to cancel it by main order
        // number and does not submit a new order.
        DialogUtil.showActionDialog(this, null, text, "去支付", "取消订单", object : DialogUtil.Callback {
            override fun onConfirm(content: String?) {
                this@PrepaySelRechargeActivity.goToPay(orderPayInfo)
            }

            override fun onCancel() {
                this@PrepaySelRechargeActivity.queryOrderByMainNo(orderPayInfo.mainOrderNo)
            }
        })
    }

    /**
     * 删除订单
     *
     * @param mainOrderId 订单号
     */
    private fun queryOrderByMainNo(mainOrderId: String?) {
        // The cancel request carries one entry, main_order_no.
        val param: MutableMap<String?, Any?> =
            HashMap<String?, Any?>(2)
        param.put("main_order_no", mainOrderId)
        presenter!!.cancelOrder(param)
    }

    private fun submitPrepayOrder() {
        // pay_amount is the full recharge amount in cents; coupon and points reductions travel
        // separately in combinedwith.
        val body = PrepayBody()
        body.project_code = projectCode
        body.project_name = projectName
        body.pay_amount = DigitalUtil.parseToCents(rechargeAmount)
        body.source = 0

        val info = PrepayBody.PayInfo()
        info.servType = mType.toString()
        info.servCode = serviceCode
        info.servName = serviceName
        // The billing cycle is the current year and month formatted as yyyyMM.
        info.payBillingCycleId = TimeUtil.formatDate(
            Calendar.getInstance().time,
            "yyyyMM"
        )

        val schemeItem = mSchemeItem
        if (schemeItem != null) {
            info.acctBalanceId = schemeItem.acct_balance_id
            info.acctBalanceName = schemeItem.acct_balance_name
            info.custId = schemeItem.cust_id
        }

        body.pay_info = info
        // Applicability is checked again here, so a coupon whose threshold is no longer met is
        // left out of the order.
        if (selectedCoupon != null && isCouponApplicable(selectedCoupon!!)) {
            val data = PropertySubmitOrderBody.CombinedData()
            data.coupons = selectedCoupon!!.transform(projectCode)
            body.combinedwith = data
        }

        // 会员抵扣
        val pointInfo = integralLayout!!.getPointData()
        if (pointInfo != null) {
            if (body.combinedwith == null) {
                body.combinedwith = PropertySubmitOrderBody.CombinedData()
            }

            val vinfo = PropertySubmitOrderBody.VPointData()
            vinfo.requestPoint = pointInfo.point
            body.combinedwith.vpoint = vinfo
        }

        presenter!!.submitPrepay(
            body,
            object : PrepaySelRecharge.Callback<PropertySubmitOrderResponse> {
                override fun onResult(response: PropertySubmitOrderResponse?) {
                    // A null response or a missing orderResult ends the flow silently; only an
                    // order result leads to payment.
                    if (response == null) {
                        return
                    }

                    val orderPayInfo = response.orderResult
                    if (orderPayInfo != null) {
                        goToPay(orderPayInfo)
                    }
                }
            })
    }

    private fun goToPay(orderPayInfo: OrderPayInfo) {
        // The order is kept, and onActivityResult reads the payment outcome for request code 1001
        // with NewPayActivity.getPayResultCode.
        mOrderInfo = orderPayInfo
        NewPayActivity.startPayActivity(this, orderPayInfo.mainOrderNo)
    }

    private fun onPayResult(resultCode: Int) {
    }

    @Subscribe
    fun onEvent(event: PrestoreRefreshEvent?) {
        // The refresh event clears the coupon choice and prompt state before reloading, so stale
        // coupons from another target are not kept.
        selectedCoupon = null
        selectedCouponId = null
        couponSelected = false
        couponCount = 0
        couponTv!!.text = null
        loadCoupons()
    }

    fun refreshCouponUi() {
        // An applicable coupon shows its discount and sets the amount view to the payable amount.
        // An inapplicable one shows its threshold and the full recharge amount. The points widget
        // is given the payable amount in cents only when that amount is positive.
        val payableText: String? = getPayableAmount()
        if (selectedCoupon != null) {
            if (isCouponApplicable(selectedCoupon!!)) {
                couponTv!!.text =
                    ("-" + getString(R.string.price_of, DigitalUtil.intCentsToYuan(selectedCoupon!!.discountInCents)))
                rechargeAmountTv!!.text = getString(R.string.price_of, payableText)
            } else {
                couponTv!!.text = String.format(
                    "预缴满%s可用",
                    getString(
                        R.string.price_of,
                        DigitalUtil.intCentsToYuan(selectedCoupon!!.conditionInCents)
                    )
                )
                rechargeAmountTv!!.text = getString(R.string.price_of, rechargeAmount)
            }
        }

        refreshDiscountUi()
        if (DigitalUtil.parseDecimalSafe(
                payableText
            ).compareTo(BigDecimal.ZERO) > 0
        ) {
            integralLayout!!.setPayAmount(DigitalUtil.parseToCents(payableText).toInt())
        }
    }

    fun refreshDiscountUi() {
        // The total shown adds coupon and point discounts in cents, e.g. 500 + 300 = 800. The
        // label is hidden when the total is 0.
        var coupons = 0
        if (selectedCoupon != null) {
            coupons = selectedCoupon!!.discountInCents
        }
        var batch = coupons

        val infoData = integralLayout!!.getPointData()
        if (infoData != null) {
            batch = (coupons + infoData.discountAmount).toInt()
        }

        if (batch > 0) {
            discountTv!!.visibility = View.VISIBLE
            discountTv!!.text = "| 已优惠" + getString(R.string.price_of, DigitalUtil.intCentsToYuan(batch))
        } else {
            discountTv!!.visibility = View.GONE
        }
    }

    fun getPayableAmount(): String? {
        // For an applicable coupon, the discount converted to yuan is subtracted from
        // rechargeAmount; otherwise rechargeAmount is returned unchanged, including null.
        if (selectedCoupon != null && isCouponApplicable(selectedCoupon!!)) {
            val minusValue = DigitalUtil.centsToYuanDecimal(selectedCoupon!!.discountInCents)
            return DigitalUtil.parseDecimalSafe(
                rechargeAmount
            )
                .subtract(minusValue).toString()
        }
        return rechargeAmount
    }

    fun isCouponApplicable(data: CouponData): Boolean {
        // Both sides are compared in cents. An amount of 8000 against a condition of 10000 is not
        // applicable, and an amount of 0 never is, even with a 0 condition.
        val rechargeAmountInCents: Long = DigitalUtil.parseToCents(rechargeAmount)
        return rechargeAmountInCents >= data.conditionInCents && rechargeAmountInCents > 0
    }

    fun loadCoupons() {
        val request =
            presenter!!.getCoupons()
        // A null request from the presenter means coupons do not apply here, so the whole coupon
        // row is hidden.
        if (request == null) {
            couponLayout!!.visibility = View.GONE
            return
        }

        couponLayout!!.visibility = View.VISIBLE
        mRxManager!!.add<HttpResultNew<MutableList<CouponData?>?>>(
            request, object :
                RxSubscriber<HttpResultNew<MutableList<CouponData?>?>?>() {
                override fun onSuccess(result: HttpResultNew<MutableList<CouponData?>?>?) {
                    // On failure, couponLoaded stays false and the row invites a retry, which the
                    // coupon_tv click performs through loadCoupons.
                    couponLoaded = true
                    val coupons = result?.getData()
                    if (coupons != null && !coupons.isEmpty()) {
                        couponCount = coupons.size
                        couponTv!!.text = "你有" + couponCount + "个优惠可用"
                    } else {
                        couponCount = 0
                        couponTv!!.text = null
                    }
                }

                override fun onFail(e: Throwable) {
                    couponLoaded = false
                    couponTv!!.text = "优惠券获取失败，请点击重试"
                }

                override fun isHandleError(error: Throwable?): Boolean {
                    return false
                }
            })
    }

    fun startCouponSelect() {
        val bundle = Bundle()
        // The selector gets the fixed value 5 under "data" and the current coupon id under
        // "extra"; its result comes back under request code 1.
        bundle.putInt("data", 5)
        bundle.putString("extra", selectedCouponId)
        readyGoForResult(CouponSelectActivity::class.java, 1, bundle)
    }

    fun onClick(v: View?) {
        when (v!!.id) {
            R.id.change_server_tv -> {
                readyGoForResult(
                    PrepaySelServerActivity::class.java,
                    3
                )
            }

            R.id.change_scheme_tv -> {
                // Changing the scheme needs a selected target. A cached response reopens the
                // picker directly; otherwise schemes are loaded with mode 2.
                if (userHouse == null && carportData == null) {
                    showToast("请选择房屋或车位")
                    return
                }

                if (balanceResponse != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", balanceResponse)
                    readyGoForResult(
                        PrepaySelSchemeActivity::class.java,
                        2,
                        bundle
                    )
                } else {
                    loadBalances(2)
                }
            }

            R.id.protocol_img -> {
                // Vibration happens only when the box is being unchecked, matching the warning
                // given by onClickRecharge.
                protocolCheck = !protocolCheck
                if (!protocolCheck) {
                    Shaker.vibrate(this, 2)
                }
                protocolImg?.setImageResource(
                    when (protocolCheck) {
                        true -> R.drawable.ic_selected
                        else -> R.drawable.ic_re_no_check
                    }
                )

            }

            R.id.coupon_tv -> {
                // The coupon row opens the selector only after a successful load with at least one
                // coupon; in every other case it reloads coupons.
                if (couponLoaded && couponCount > 0) {
                    startCouponSelect()
                } else {
                    this@PrepaySelRechargeActivity.loadCoupons()
                }
            }

            else -> {}
        }
    }

    override fun onSelect(type: Int, data: Any?) {
        // Order matters: the old state and content fragment are cleared first, then the new
        // target, its presenter and codes are set. The refresh event is posted next, which this
        // activity also receives, so coupons are reloaded, and schemes are loaded last with mode
        // 2.
        resetSelection()

        if (data is UserHouse) {
            setSelectedHouse(data)
            serverNameTv!!.text = data.readableHouseName
        } else if (data is CarportData) {
            setSelectedCarport(data)
            serverNameTv!!.text = data.parking_name
        }

        EventBus.getDefault().post(PrestoreRefreshEvent())
        loadBalances(2)
    }

    private fun resetSelection() {
        // The button stays disabled until onCodeSelected gets a valid amount from the next content
        // fragment.
        rechargeBtn!!.isEnabled = false

        rechargeAmountTv!!.text = getString(R.string.price_of, "0")
        serverNameTv!!.text = "请选择"
        couponTv!!.text = null

        removeContentFragment()

        mSchemeItem = null
        balanceResponse = null
        selectedCoupon = null
        mOrderInfo = null
        rechargeAmount = null
        couponCount = 0
    }

    // 将当前服务编码和项目编码同步给 presenter
    private fun refreshBillInfo() {
        // Without a presenter this does nothing. Otherwise the service code goes in as houseCode
        // for houses and carports alike.
        val presenter = this.presenter ?: return
        presenter.houseCode = serviceCode
        presenter.setProjectCode(projectCode)
    }

    override fun onMemberPointChange(pointData: PointData?) {
        // With points selected, the result starts from the full recharge amount, not the
        // coupon-reduced one: 10000 cents minus a 300 discount gives 9700. An active coupon is
        // then dropped, because points and coupons are not combined.
        val payableAmountCents: Long = DigitalUtil.parseToCents(getPayableAmount())
        var resultCents = payableAmountCents

        if (pointData != null) {
            // 扣减后金额
            resultCents = (DigitalUtil.parseToCents(rechargeAmount) - pointData.discountAmount).toInt().toLong()
            // 如果优惠券也在使用，取消选中优惠券
            if (selectedCoupon != null) {
                selectedCoupon = null
                selectedCouponId = null
                couponTv!!.text = null
                couponTv!!.hint = "不使用优惠券"
                refreshCouponUi()
            }
        }
        val payableText = DigitalUtil.longCentsToYuan(resultCents)
        rechargeAmountTv!!.setText(getString(R.string.price_of, payableText))
        refreshDiscountUi()
    }

    // 只有一套房屋或只有一个车位时直接选中,否则跳转选择页面
    fun chooseDefaultTarget() {
        // After car data loads, a target is chosen automatically only when exactly one of the two
        // kinds is unique. For example, one house and three carports selects the house, and one
        // house and one carport opens PrepaySelServerActivity under request code 3.
        CarModel.instance.loadCarData(mRxManager, this, object : CarModel.Callback {
            override fun onDone() {
                val houses: MutableList<UserHouse?>? =
                    UserModel.getInstance().getIdentityHouses()
                val carports: MutableList<CarportData> =
                    CarModel.instance.carports

                // 有且只有一套
                var hasHouse = false
                if (houses != null && houses.size == 1) {
                    hasHouse = true
                }

                var hasPort = false
                if (carports.size == 1) {
                    hasPort = true
                }

                if (hasHouse && !hasPort) {
                    onSelect(1, houses!!.get(0))
                } else if (!hasHouse && hasPort) {
                    onSelect(2, carports.get(0))
                } else {
                    this@PrepaySelRechargeActivity.readyGoForResult(
                        PrepaySelServerActivity::class.java,
                        3
                    )
                }
            }
        })
    }

    fun applyHouse(house: UserHouse?) {
        var house = house
        // A house whose identity is not valid is replaced with the first identity house, if there
        // is one; otherwise it is kept as given.
        if (house != null && !Identity.isValidIdentity(house.identity)) {
            val houses = UserModel.getInstance().identityHouses
            if (houses != null && !houses.isEmpty()) {
                house = houses.get(0)
            }
        }

        userHouse = house
        house?.also {
            serverNameTv!!.text = it.readableHouseName
            projectCode = it.projectCode
            projectName = it.projectName
            serviceCode = it.code
            serviceName = it.readableHouseName
        }

        // switchServiceType runs even when house is null, so a presenter is always installed;
        // loadData then depends on mCode.
        switchServiceType(1)
    }

    fun applyCarport(data: CarportData) {
        carportData = data
        serverNameTv!!.text = data.parking_name
        projectName = data.project_name
        serviceCode = data.parking_code
        projectCode = data.project_code
        serviceName = data.parking_name

        switchServiceType(2)
    }

    /**
     * The presenter is replaced before loadData so refreshBillInfo writes the codes into the
     * presenter for the new type.
     */
    fun switchServiceType(type: Int) {
        mType = type
        if (mType == 2) {
            presenter = CarportSelRechargePresenter()
        } else {
            presenter = HouseSelRechargePresenter()
        }
        this@PrepaySelRechargeActivity.loadData()
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; canceled pickers leave the current state untouched.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == 1001) {
            if (data != null) {
                // Pay code 0 opens the main screen through PropertyBillHelper. With isFinish set,
                // this activity also finishes for any pay code.
                val payCode: Int = NewPayActivity.getPayResultCode(data)
                if (payCode == 0) {
                    PropertyBillHelper.startNewMainActivity(this@PrepaySelRechargeActivity)
                }
                if (this@PrepaySelRechargeActivity.isFinish) {
                    onPayResult(payCode)
                    finish()
                }
            }
        } else if (requestCode == 1) {
            if (data != null) {
                // Choosing a coupon unchecks points, since the two are not combined. A null result
                // clears the coupon and shows the "no coupon" hint.
                selectedCoupon = data.getSerializableExtra("data") as CouponData?
                if (selectedCoupon != null) {
                    selectedCouponId = selectedCoupon!!.couponId
                    couponTv!!.text = String.format(
                        "预缴满%s可用",
                        getString(
                            R.string.price_of, DigitalUtil.intCentsToYuan(
                                selectedCoupon!!
                                    .conditionInCents
                            )
                        )
                    )
                    // 优惠券和使用积分不能叠加
                    integralLayout!!.setChecked(false)
                } else {
                    selectedCouponId = null
                    couponTv!!.text = null
                    couponTv!!.setHint("不使用优惠券")
                }
                refreshCouponUi()
            }
        } else if (requestCode == 2) {
            if (data != null) {
                // A returned scheme goes through onSchemeSelected, which rebuilds the content
                // fragment for it.
                val info =
                    data.getSerializableExtra("data") as BalanceListItem?
                if (info != null) {
                    onSchemeSelected(info)
                }
            }
        } else if (requestCode == 3) {
            if (data != null) {
                // A result without "data" returns early, and any other data type is ignored.
                val info = data.getSerializableExtra("data") ?: return

                if (info is UserHouse) {
                    onSelect(1, info)
                } else if (info is CarportData) {
                    onSelect(2, info)
                }
            }
        }
    }

    /**
     * 设置当前选择状态
     *
     * @param house 房屋
     */
    private fun setSelectedHouse(house: UserHouse?) {
        // Fields are filled before setPresenter so refreshBillInfo pushes this house's codes into
        // the new HouseSelRechargePresenter.
        if (house == null) {
            return
        }

        userHouse = house
        serviceCode = house.code
        projectCode = house.projectCode
        serviceName = house.readableHouseName
        projectName = house.projectName

        mType = 1
        setPresenter(HouseSelRechargePresenter())
        refreshBillInfo()
    }

    /**
     * 设置当前选择状态
     *
     * @param port 车位
     */
    private fun setSelectedCarport(port: CarportData?) {
        if (port == null) {
            return
        }

        // This mirrors setSelectedHouse, with type 2 and a CarportSelRechargePresenter receiving
        // the parking code.
        carportData = port
        serviceCode = port.parking_code
        projectCode = port.project_code
        serviceName = port.parking_name
        projectName = port.project_name

        mType = 2
        setPresenter(CarportSelRechargePresenter())
        refreshBillInfo()
    }

    fun multiplyCents(value: Int, basic: Int): BigDecimal {
        // The first argument goes through centsToYuanDecimal and is then multiplied by the second
        // as a BigDecimal; toStringList calls it with a month count and the base bill.
        return DigitalUtil.centsToYuanDecimal(value).multiply(BigDecimal(basic))
    }

    override fun createPresenter(): BasePrepaySelRechargePresenter? {
        // This picks the presenter from mType at creation, and switchServiceType, setSelectedHouse
        // and setSelectedCarport replace it later.
        return if (mType == 2) CarportSelRechargePresenter() else HouseSelRechargePresenter()
    }

    /**
     * Implemented by content fragments that must clear their input when refreshBalanceSelection
     * rebinds the scheme.
     */
    interface OnResetListener {
        fun onReset()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun getLoadingTargetView(): View? {
        return rootLayout
    }

    companion object {
        @JvmStatic
        fun launchWithCode(context: Context, code: String?) {
            // "type" 2 and "code" are read back by injection into mType and mCode; the code then
            // goes through the house-then-carport lookup in initViewsAndEvents.
            val intent = Intent(context, PrepaySelRechargeActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }
}
