/*
 * Lets the user pick which monthly property bills to pay for a house and then moves on to the
 * confirmation route. Setup runs in a fixed order: route arguments, with fallbacks to the current
 * context, are loaded first; then the query body and month window are built, the adapter is built,
 * and the first bill load starts. Bills are loaded in 12-month windows that move backwards. The
 * first load also reads the service billing cycle and merges three yearly windows. Results are
 * grouped by billing month into the adapter, and each check toggle recomputes the remaining amount
 * shown in the bottom pay bar.
 */
package com.aldemex.activity.module.property.bills.v2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.CustomAmountLayout
import com.aldemex.activity.common.widget.view.CustomHeadTv
import com.aldemex.activity.common.widget.view.CustomLoadMoreView
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.Envi
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.property.bills.PropertyComparator
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService
import com.aldemex.activity.module.property.model.response.BillData
import com.aldemex.activity.module.property.model.response.BillResponse
import com.aldemex.activity.module.property.model.response.PropertyData
import com.aldemex.activity.module.property.model.response.PropertyQueryBody
import com.aldemex.activity.module.property.model.response.ServerInfoResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

@Route(path = "/property/bill/select")
class SelectPropertyActivity : BaseCoordinatorLayoutActivity(), OnItemChildClickListener {

    /** 总金额 */
    @JvmField
    @Autowired(name = "money")
    var mTotalAmount = 0

    /** 年份 */
    @JvmField
    @Autowired
    var year: String? = null

    /** 房屋code,房号 */
    @JvmField
    @Autowired(name = "houseCode")
    var houseCode: String? = null
    @JvmField
    @Autowired(name = "houseName")
    var houseName: String? = null
    @JvmField
    @Autowired(name = "projectCode")
    var projectCode: String? = null
    @JvmField
    @Autowired(name = "projectName")
    var projectName: String? = null

    /**
     * Base query that holds project, house and type codes; it is created once in initQueryBody,
     * and each request sets its months on a clone of it.
     */
    var queryBody: PropertyQueryBody? = null

    lateinit var linearLayout: LinearLayout

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: QuickAdapter<PropertyData>
    var loadMoreView: CustomLoadMoreView? = null
    var amountLayout: CustomAmountLayout? = null

    /** 下次查询的结束月份 */
    lateinit var queryEndMonth: String
    /**
     * Start month of the most recent request; onSuccess derives the next queryEndMonth from it, so
     * it must be set before the response arrives.
     */
    lateinit var queryStartMonth: String

    /** 最初一个月 */
    lateinit var initialMonth: String

    /** 最新月份 */
    lateinit var latestMonth: String

    /**
     * Billing cycle from the service-info response, kept as a string and passed on to the month
     * bills page; it stays null until the first load has gone through applyServInfo.
     */
    var currentCycle: String? = null

    /** 起始月份 */
    lateinit var startMonth: String

    /** 帐单类型 */
    lateinit var chargeType: String

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_linear_recycler_view_dark_bg
    }

    override fun containRefreshLayout(): Boolean {
        return false
    }


    /**
     * 返回可以滚动的视图（LoadingView应该位于这里）
     */
    override fun getLoadingTargetView(): View {
        return recyclerView
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    /**
     * Order matters: initQueryBody must run before initAdapter because it sets chargeType,
     * initAdapter must run before loadBills because the response path reads the adapter, and
     * getPaymentRecordUrl returns an empty string if queryBody is not yet built.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        linearLayout = findViewById(R.id.linear_layout)
        recyclerView = findViewById(R.id.recycler_view)
        mCollapsingToolbarLayout.title = "全部账单"
        initData()
        initQueryBody()
        initAdapter()
        loadBills(LOAD_TYPE_INITIAL)
        val paymentUrl = getPaymentRecordUrl()
        showRightTvMenu("缴费记录") { view -> openPaymentRecord(paymentUrl, view) }
    }

    fun openPaymentRecord(paymentRecordUrl: String, v: View) {
        RouteManager.route(this, paymentRecordUrl)
    }

    private fun minusMonths(time: String, numOfMonth: Int): String {
        val cal = TimeUtil.parseCalendar(time, "yyyyMM")
        cal.add(Calendar.MONTH, -numOfMonth)
        return TimeUtil.formatDate(cal.time, "yyyyMM")
    }

    /**
     * Each route argument that came in empty is filled from the shared context; a missing main
     * house gives an empty house name.
     */
    private fun initData() {
        if (TextUtils.isEmpty(houseCode)) {
            houseCode = ZZEContext.getInstance().houseCode
        }
        if (TextUtils.isEmpty(houseName)) {
            houseName = if (ZZEContext.getInstance().mainHouse != null)
                ZZEContext.getInstance().mainHouse.readableHouseName
            else
                ""
        }
        if (TextUtils.isEmpty(projectCode)) {
            projectCode = ZZEContext.getInstance().projectCode
        }
        if (TextUtils.isEmpty(projectName)) {
            projectName = ZZEContext.getInstance().projectName
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)

        // chargeType "2" uses a plain row layout with a header and no load-more footer; every
        // other type uses SelectPropertyAdapter with child clicks and a clickable load-more
        // footer.
        if (TextUtils.equals(chargeType, "2")) {
            adapter = object : QuickAdapter<PropertyData>(R.layout.select_property_order_layout) {
                override fun convert(helper: BaseViewHolder, item: PropertyData) {
                    helper.setText(R.id.name_tv, item.billData.billingCycleId)
                    helper.setText(R.id.time_tv, item.billData.billingCycleId)
                    helper.setText(R.id.amount_tv, getString(R.string.price_of, DigitalUtil.intCentsToYuan(item.mayAmount)))
                }
            }
            val titleTV = CustomHeadTv(this)
            titleTV.text = "暂不支持多次分开收费"
            adapter.addHeaderView(titleTV)
        } else {
            adapter = SelectPropertyAdapter()
            adapter.setOnItemChildClickListener(this)

            loadMoreView = CustomLoadMoreView(this)
            loadMoreView!!.setOnLoadMoreClickListener { view ->
                onLoadMoreClick(view)
            }

            adapter.addFooterView(loadMoreView!!)
        }


        recyclerView.adapter = adapter
        adapter.attachRecyclerView(recyclerView)
        adapter.setOnItemClickListener { adapter, view, position -> onAdapterItemClick(adapter, view, position) }
    }

    fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    fun onLoadMoreClick(view: View) {
        loadBills(LOAD_TYPE_LOADMORE)
    }

    /**
     * Requests the 12 months ending at queryEndMonth. For example, an end of 202412 gives a start
     * of 202401. On success, the end moves to the month before the window's start, so each
     * load-more reaches further back.
     */
    private fun loadBills(loadType: Int) {
        if (loadType == LOAD_TYPE_LOADMORE) {
            loadMoreView?.setState(1)
        }

        val newBody = queryBody!!.clone()
        val startDate = minusMonths(queryEndMonth, 11)
        newBody.billStartMonth = startDate
        newBody.billEndMonth = queryEndMonth

        queryStartMonth = startDate

        Logger.log(JsonUtil.toJson(newBody))

        mRxManager.add(getBillObservable(loadType, newBody), object : RxSubscriber<HttpResultNew<BillResponse>>(this) {
            override fun getLoadType(): Int {
                return loadType
            }

            override fun onFail(e: Throwable) {
                loadMoreView!!.setState(0)
            }

            override fun onSuccess(hrn: HttpResultNew<BillResponse>) {
                // For a load-more with start 202301, the next end becomes 202212. On the first
                // load the zip step has already moved queryStartMonth back by a year, so the next
                // end lands before the oldest merged year.
                queryEndMonth = minusMonths(queryStartMonth, 1)

                val billResponse = hrn.data
                bindBills(billResponse, loadType)
            }
        })
    }

    fun <T> emptyResultOnError(e: Throwable): HttpResultNew<T> {
        return HttpResultNew()
    }

    /**
     * Sorts the bills with PropertyComparator and then groups them by billingCycleId. The
     * LinkedHashMap keeps the sorted order, so the first bill seen for a month creates its
     * PropertyData and later bills for that month are added to it.
     */
    private fun bindBills(billResponse: BillResponse, loadType: Int) {
        val billList = billResponse.billList
        if (billList != null) {
            Collections.sort(billList, PropertyComparator())
        }
        // 按月份分组
        val groupMap = LinkedHashMap<String, PropertyData>()
        if (billList != null && !billList.isEmpty()) {
            for (data in billList) {
                if (groupMap.containsKey(data.billingCycleId)) {
                    val propertyData = groupMap[data.billingCycleId]
                    propertyData?.addBillData(data)
                } else {
                    groupMap[data.billingCycleId] = PropertyData(data, latestMonth)
                }
            }
        }

        val list = ArrayList(groupMap.values)


        // The first load replaces the list and a load-more appends to it; SelectPropertyAdapter
        // goes through its own setData and appendData methods instead of the base ones.
        if (loadType == LOAD_TYPE_INITIAL) {
            if (adapter is SelectPropertyAdapter) {
                (adapter as SelectPropertyAdapter).setData(list)
            } else {
                adapter.setNewData(list)
            }
        } else {
            if (adapter is SelectPropertyAdapter) {
                (adapter as SelectPropertyAdapter).appendData(list)
            } else {
                adapter.addData(list)
            }
        }

        // The footer state depends on the year of the next end month: 0 while that year is after
        // 2010, and 2 from 2010 down. For example, 201012 gives 2.
        val cal = TimeUtil.parseCalendar(queryEndMonth, "yyyyMM")
        if (cal.get(Calendar.YEAR) > 2010) {
            loadMoreView!!.setState(0)
        } else {
            loadMoreView!!.setState(2)
        }

        ensureAmountLayout()

        if (amountLayout != null) {
            amountLayout!!.setAmount(calcRemainingAmount())
        }
    }

    /**
     * Creates the pay bar only once and adds it to the content layout; later calls reuse it.
     */
    fun ensureAmountLayout() {
        if (amountLayout == null) {
            val layout = CustomAmountLayout(this)
            amountLayout = layout
            layout.setSubmitText("去缴费")
            mContentLayout.addView(layout.view)
            layout.setSubmitListener(this::onConfirmClick)
        }
    }

    fun onConfirmClick(v: View) {
        navigateToConfirm()
    }

    /**
     * 计算剩余应收金额
     */
    fun calcRemainingAmount(): BigDecimal {
        val list = adapter.getData()
        var total = BigDecimal.valueOf(0)
        for (data in list) {
            if (data.isCheck) continue
            if (data.billData != null) {
                total = total.add(BigDecimal(data.mayAmount))
            }
        }

        return BigDecimal.valueOf(mTotalAmount.toLong()).subtract(total)
    }

    /**
     * 获取被选中的月份
     */
    fun getSelectedMonth(): String? {
        val list = adapter.getData()
        val len = list.size
        for (i in 0 until len) {
            val data = list[i]
            if (data.isCheck) {
                if (TextUtils.isEmpty(data.label)) {
                    // 普通条目，返回该条目的月份
                    if (data.billData != null) {
                        return data.billData.billingCycleId
                    }
                } else {
                    // 分组条目，返回下一条数据的月份
                    if (i < len - 1) {
                        val dataPlus = list[i + 1]
                        if (dataPlus.billData != null) {
                            return dataPlus.billData.billingCycleId
                        }
                    }
                }
            }
        }

        if (len == 0) {
            return null
        }
        val lastData = list[len - 1].billData
        if (lastData != null) {
            val cal = TimeUtil.parseCalendar(lastData.billingCycleId, "yyyyMM")
            cal.add(Calendar.MONTH, -1)
            return TimeUtil.formatDate(cal.time, "yyyyMM")
        }

        return null
    }

    /**
     * Passes the selected month together with the project and house arguments as query parameters
     * on the confirmation route.
     */
    fun navigateToConfirm() {
        val params = HashMap<String, String?>()
        params["month"] = getSelectedMonth()
        params["projectCode"] = projectCode
        params["projectName"] = projectName
        params["houseCode"] = houseCode
        params["houseName"] = houseName
        val url = RouteUtil.buildRouteWithQueryMap("/property/bill/sure", params)
        RouteManager.route(this, url)
    }

    /**
     * 初始化查询Body
     */
    fun initQueryBody() {
        if (queryBody == null) {
            queryEndMonth = setCalendarMonth(TimeUtil.formatNow("yyyyMM"), 11)
            initialMonth = queryEndMonth
            latestMonth = queryEndMonth
            startMonth = minusMonths(queryEndMonth, 11)

            chargeType = "0"
            queryBody = PropertyQueryBody()
            queryBody!!.projectCode = projectCode
            queryBody!!.qryType = "1"
            queryBody!!.servCode = houseCode
            queryBody!!.qryChargeType = chargeType
            queryBody!!.qryBillType = "1"
        }
    }

    /**
     * The base address is chosen by environment, and the project, service and query-type codes
     * from queryBody are added as query parameters.
     */
    fun getPaymentRecordUrl(): String {
        if (queryBody == null) return ""
        val baseUrl: String
        if (EnviManager.getCurrentEnvi() == Envi.Release) {
            baseUrl = "https://pay.example/#/bill/payRecord"
        } else {
            baseUrl = "https://pay-test.example/#/bill/payRecord"
        }
        return baseUrl +
                "?project_code=" + queryBody!!.projectCode +
                "&serv_code=" + queryBody!!.servCode +
                "&serv_type=" + queryBody!!.qryType
    }

    /**
     * Unlike minusMonths, this sets an absolute month index within the same year rather than
     * shifting the date.
     */
    fun setCalendarMonth(time: String, month: Int): String {
        val cal = TimeUtil.parseCalendar(time, "yyyyMM")
        cal.set(Calendar.MONTH, month)
        return TimeUtil.formatDate(cal.time, "yyyyMM")
    }

    /**
     * Setting a labelled group row also sets every following row up to the next labelled row, so a
     * group's members follow its header.
     */
    fun setItemChecked(data: PropertyData, `val`: Boolean, position: Int) {
        data.isCheck = `val`
        if (!TextUtils.isEmpty(data.label)) {
            val list = adapter.getData()
            val size = list.size
            for (i in position + 1 until size) {
                val dataChild = list[i]
                if (!TextUtils.isEmpty(dataChild.label)) {
                    //遇到组 结束循环
                    break
                }
                dataChild.isCheck = `val`
            }
        }
    }

    /**
     * Only the first load of a non-"2" charge type first calls the service-info endpoint. Errors
     * from that call are replaced with an empty result so that the bill query still runs, and the
     * flatMap then chains into the bill request. Every other case goes straight to the bill
     * request.
     */
    fun getBillObservable(loadType: Int, queryBody: PropertyQueryBody): Observable<HttpResultNew<BillResponse>> {
        val apiService = HttpManager.getInstance().create(PropertyApiService::class.java)

        if (TextUtils.equals(chargeType, "2")) {
            return getBillPeriodObservable(loadType, queryBody)
        } else if (loadType == LOAD_TYPE_INITIAL) {
            val params = HashMap<String, Any?>(4)
            params["project_code"] = queryBody.projectCode
            params["qry_type"] = queryBody.qryType
            params["serv_code"] = queryBody.servCode
            return apiService.getServInfo(params)
                    .onErrorReturn { e -> emptyResultOnError(e) }
                    .flatMap { this.applyServInfo(loadType, queryBody, it) }
        } else {
            return getBillPeriodObservable(loadType, queryBody)
        }

    }

    /**
     * Uses servBillCycle from the first service-info entry. When the entry is missing or parses to
     * 0, it falls back to 1. The chosen cycle sets the adapter's display mode before the bill
     * request is made.
     */
    fun applyServInfo(loadType: Int, queryBody: PropertyQueryBody, it: HttpResultNew<*>): ObservableSource<HttpResultNew<BillResponse>> {
        val servInfo = it.data as ServerInfoResponse?
        var billCycle = 0
        if (servInfo != null && servInfo.servInfoList != null && !servInfo.servInfoList.isEmpty()) {
            billCycle = DigitalUtil.parseIntSafe(servInfo.servInfoList[0].servBillCycle)
        }
        if (billCycle == 0) {
            // 未取到账单周期时默认为 1
            billCycle = 1
        }
        currentCycle = billCycle.toString()
        if (adapter is SelectPropertyAdapter) {
            (adapter as SelectPropertyAdapter).setDisplayMode(billCycle)
        }
        return getBillPeriodObservable(loadType, queryBody)
    }

    fun getBillPeriodObservable(loadType: Int, queryBody: PropertyQueryBody): Observable<HttpResultNew<BillResponse>> {
        val service = HttpManager.getInstance().create(PropertyApiService::class.java)

        // The three requests are zipped, so the merged result is only emitted once all three
        // succeed, and an error from any of them fails the whole load. Bills are concatenated as
        // next year, this year, then previous year, and bindBills sorts them afterwards.
        if (loadType == LOAD_TYPE_INITIAL) {
            // 首次加载时合并后一年、当前与前一年三段账单
            val nextYearQuery = queryBody.clone()
            nextYearQuery.billEndMonth = addYears(queryBody.billEndMonth, 1)
            nextYearQuery.billStartMonth = addYears(queryBody.billStartMonth, 1)

            val nextYearObservable = service.getBillPeriod(nextYearQuery)


            val previousYearQuery = queryBody.clone()
            previousYearQuery.billEndMonth = addYears(queryBody.billEndMonth, -1)
            previousYearQuery.billStartMonth = addYears(queryBody.billStartMonth, -1)

            val previousYearObservable = service.getBillPeriod(previousYearQuery)

            return Observable.zip(nextYearObservable, service.getBillPeriod(queryBody), previousYearObservable,
                    Function3<HttpResultNew<BillResponse>, HttpResultNew<BillResponse>, HttpResultNew<BillResponse>, HttpResultNew<BillResponse>> { nextYear, thisYear, previousYear ->
                        queryStartMonth = previousYearQuery.billStartMonth
                        val dataList = ArrayList<BillData>()
                        if (nextYear.data != null && nextYear.data.billList != null) {
                            dataList.addAll(nextYear.data.billList)
                        }
                        if (thisYear.data != null && thisYear.data.billList != null) {
                            dataList.addAll(thisYear.data.billList)
                        }
                        if (previousYear.data != null && previousYear.data.billList != null) {
                            dataList.addAll(previousYear.data.billList)
                        }

                        val billResponse = BillResponse()
                        billResponse.billList = dataList
                        val hr = HttpResultNew<BillResponse>()
                        hr.data = billResponse
                        hr
                    })
        } else {
            return service.getBillPeriod(queryBody)
        }
    }

    fun addYears(billMonth: String, year: Int): String {
        val calendar = TimeUtil.parseCalendar(billMonth, "yyyyMM")
        calendar.add(Calendar.YEAR, year)
        return TimeUtil.formatDate(calendar.time, "yyyyMM")
    }

    /**
     * After flipping the tapped row, group rows above it are cleared and group rows below it are
     * checked, and each group carries its members with it. For a plain row, every row above is
     * cleared and every row below is checked. The whole list is then redrawn and the remaining
     * amount is recomputed.
     */
    fun toggleItemCheck(position: Int) {
        val list = adapter.getData()
        val len = list.size

        val data = adapter.getItem(position) ?: return

        setItemChecked(data, !data.isCheck, position)

        if (!TextUtils.isEmpty(data.label)) {
            // 上方的组取消选中，下方的组全部选中
            for (i in 0 until len) {
                val dataParent = adapter.getItem(i) ?: continue

                if (!TextUtils.isEmpty(dataParent.label)) {
                    if (i < position) {
                        setItemChecked(dataParent, false, i)
                    } else if (i > position) {
                        setItemChecked(dataParent, true, i)
                    }
                }
            }
        } else {
            // 上方条目取消选中，下方条目全部选中
            for (i in 0 until len) {
                val dataParent = adapter.getItem(i) ?: continue
                if (i < position) {
                    dataParent.isCheck = false
                } else if (i > position) {
                    dataParent.isCheck = true
                }
            }
        }

        adapter.notifyDataSetChanged()

        if (amountLayout != null) {
            amountLayout!!.setAmount(calcRemainingAmount())
        }
    }

    /**
     * Opens the month's bill page only for rows that carry bill data, passing currentCycle and the
     * house and project arguments.
     */
    fun openMonthBills(position: Int) {
        val data = adapter.getItem(position) ?: return
        if (data.billData == null) return

        PropertyMonthBillsV2Activity.launchBillsPage(this, data.billData.billingCycleId, currentCycle,
                projectCode, projectName, houseCode, houseName)
    }

    /**
     * recycleView中子view的点击事件(选中状态 点击月份列表)
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.check_box -> toggleItemCheck(position)
            R.id.date_tv -> openMonthBills(position)
        }
    }

    companion object {
        /**
         * Passed to RxSubscriber.getLoadType and used to choose between replacing and appending
         * data.
         */
        val LOAD_TYPE_INITIAL = 0

        val LOAD_TYPE_LOADMORE = 2
    }

}
