/*
 * Lists a car's bills in one list, monthly bills first and prepay bills after, and reacts to a tap
 * on a bill. A monthly bill routes to "/user/car/fee", unless its status code is 4 or 5, which
 * shows a dialog instead; a prepay bill routes to "/user/car/prepay". In both cases the bill's
 * fields are passed as string route parameters. The route-injected fields must be filled before
 * initViewsAndEvents reads them. The companion click handler reads the activity's private billList
 * and calls showDialog, so it relies on billList being the same list the adapter shows.
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.response.CarBills
import com.aldemex.activity.module.user.CarModel
import com.aldemex.activity.module.user.mine.adapter.CarTypeFeeAdapter
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.StrUtil
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.act_car_fee.*

class CarFeeTipActivity : BaseToolbarActivity() {

    companion object {
        /**
         * The tapped entry is looked up by position in billList, which is the list handed to the
         * adapter, so adapter positions and list indexes match. An entry that is neither a
         * MonthlyBillBean nor a PrepayBill does nothing.
         */
        fun onBillItemClick(activity: CarFeeTipActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            // related when one of the user's cars with this number has a relation
            val isRelated = CarModel.instance.cars?.firstOrNull {
                it != null && activity.carNumber == it.number && it.isHas_relation
            } != null

            if (activity.billList[position] is CarBills.MonthlyBillBean) {
                val bill = activity.billList[position] as CarBills.MonthlyBillBean

                // Status codes 4 and 5 block navigation and explain why in a dialog; any other
                // code, such as 1, opens the fee page.
                if (bill.status_code != 4 && bill.status_code != 5) {
                    // LinkedHashMap keeps the parameters in the order they are put.
                    val map = LinkedHashMap<String, String?>()
                    map.put("car_number", activity.carNumber)
                    map.put("car_id", activity.carId.toString())
                    map.put("parking_id", bill.parking_id)
                    map.put("parking_name", bill.parking_name)
                    map.put("end_date", bill.end_date)
                    map.put("status_code", bill.status_code.toString())
                    map.put("status_end_date", bill.status_start_date)
                    map.put("delay_start_date", bill.delay_start_date)
                    map.put("delay_id", bill.delay_id)
                    map.put("status_name", bill.status_name)
                    map.put("type_name", bill.type_name)
                    // avail_package is not a plain value, so it is serialized to a JSON string to
                    // fit the string-only parameter map.
                    map.put("avail_package", JsonUtil.toJson(bill.avail_package))
                    map.put("status_start_date", bill.status_start_date)
                    map.put("monthly_fee", bill.monthly_fee.toString())
                    map.put("project_code", activity.mProjectCode)
                    map.put("extra", "false")
                    // "type" is the inverse of isRelated: "true" when no matching car has a
                    // relation.
                    map.put("type", (!isRelated).toString())
                    map.put("from_rn", "false")

                    val path = RouteUtil.buildRouteWithParams("/user/car/fee", map)
                    RouteManager.route(activity, path)
                } else {
                    // Converts end_date from the yyyy-MM-dd pattern into the year/month/day
                    // pattern used inside the dialog message.
                    activity.showDialog(bill.status_code, TimeUtil.convertDateFormat(bill.end_date, "yyyy-MM-dd", "yyyy年MM月dd日")!!)
                }
            } else {
                if (activity.billList[position] is CarBills.PrepayBill) {
                    val bill = activity.billList[position] as CarBills.PrepayBill
                    val map = LinkedHashMap<String, String?>()
                    map.put("parking_id", bill.parkingId)
                    map.put("car_number", activity.carNumber)
                    map.put("deposit_type", bill.depositType)
                    map.put("parking_name", bill.parkingName)
                    map.put("delay_id", bill.delayId)
                    map.put("balance", bill.balance.toString())
                    map.put("project_code", activity.mProjectCode)
                    map.put("car_id", activity.carId.toString())
                    map.put("extra", "false")
                    map.put("type", (!isRelated).toString())
                    map.put("from_rn", "false")

                    val path = RouteUtil.buildRouteWithParams("/user/car/prepay", map)
                    RouteManager.route(activity, path)
                }
            }
        }
    }

    // The adapter only holds data after initViewsAndEvents calls setNewInstance.
    private val adapter = CarTypeFeeAdapter()
    // Holds both bill kinds through their common CarBillType supertype and is filled once, in
    // initViewsAndEvents.
    private val billList = ArrayList<CarBills.CarBillType>()

    // Filled from the "data" Parcelable extra; it stays null when the extra is absent.
    @Autowired(name = "data")
    @JvmField
    var carBills: CarBills? = null

    @Autowired(name = "name")
    @JvmField
    var carNumber: String? = null

    // Stays 0 when the "id" extra is missing.
    @Autowired(name = "id")
    @JvmField
    var carId: Int = 0
    @Autowired(name = "project_code")
    @JvmField
    var mProjectCode: String? = null

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_car_fee
    }

    override fun getLoadingTargetView(): View {
        return recycler_view
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.car_fee)

    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val string = String.format(getString(R.string.car_fee_sub_title), carNumber)
        sub_title.text = string
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = adapter
        // A null bill list on either side adds nothing.
        carBills?.let {
            billList.addAll(carBills?.monthly_bill ?: emptyList())
            billList.addAll(carBills?.prepay_bill ?: emptyList())
        }
        // When carBills is null or both lists are empty, an empty-state view is shown and the
        // adapter gets no data.
        if (billList.isNullOrEmpty()) {
            showEmpty("不存在缴费数据", R.mipmap.icon_empty_car, null, null)
        } else {
            adapter.setNewInstance(billList)
        }

        // The lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemClickListener { adapter, view, position ->
            onBillItemClick(this, adapter, view, position)
        }
    }

    // the @Autowired fields of this activity are injected by ARouter
    override fun isARouterParamInjectHere(): Boolean {
        return true
    }


    private fun showDialog(code: Int, endData: String) {
        // Both callbacks take no action.
        val param = DialogUtil.Param(this, object : DialogUtil.Callback {
            override fun onConfirm(content: String) {

            }

            override fun onCancel() {

            }

        })
        // For code 4 the message uses the expiry date, and for code 5 the end date of the stop.
        // Other codes keep msg empty unless endData is empty.
        var msg = ""
        if (code == 4) {
            msg = "车位月租已于" + endData + "失效，请携带本人身份证和行驶证到幸福驿站办理授权缴费"
        } else if (code == 5) {
            msg = "车位月租报停将于" + endData + "结束，如需修改报停时间，请到幸福驿站办理"
        } else {
            if (StrUtil.isEmpty(endData)) msg = "车位月租已报停，若需修改报停时间，请到幸福驿站办理"
        }
        param.withMessage(msg)
        param.withConfirmText("知道了")
        DialogUtil.showParamDialog(param)
    }
}
