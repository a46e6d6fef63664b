/*
 * Lists carports the signed-in user may add and binds the one tapped. The two Autowired JSON
 * strings are filled from the launching intent before initViewsAndEvents runs; that method builds
 * the list and footer, then calls loadCarports. loadCarports either uses the passed lists directly
 * or, when no unbound list was passed, observes CarModel.carportsLiveData and goes through
 * filterUnboundCarports and mergeCarportList, which also fetches the server's carport index.
 * parkingCodes is set along both paths, and the item click checks it to decide whether a tap needs
 * a bind before plate recognition. An empty result hands off to CarportProjectSelectActivity.
 */
package com.aldemex.activity.module.user.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.annimon.stream.Stream
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.CarApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.event.CarEvent
import com.aldemex.activity.model.response.CarResponse.CarportData
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.property.bills.CarIdentificationActivity
import com.aldemex.activity.module.user.CarModel
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/CarportAddActivity")
class CarportAddActivity : BaseCoordinatorLayoutActivity() {
    lateinit var linearLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Row adapter, created in initViewsAndEvents; initFooterView and setCarportData both need it
     * assigned first.
     */
    lateinit var adapter: QuickAdapter<CarportData>
    /**
     * Parking codes the click handler treats as already known; loadCarports or mergeCarportList
     * must assign it before any item tap reads it.
     */
    lateinit var parkingCodes: MutableList<String>

    /**
     * JSON array of CarportData taken from the "parkings" extra; its parking codes seed
     * parkingCodes.
     */
    @Autowired
    @JvmField
    var parkingString: String? = null

    // 尚未绑定的车位列表
    @Autowired
    @JvmField
    var unbindParkingString: String? = null

    private fun initFooterView() {
        // 先移除已有的Footer再重新添加
        if (adapter.hasFooterLayout()) {
            adapter.removeAllFooterView()
        }
        // Inflated against mContentLayout with attachToRoot false, so layout params are resolved
        // while the adapter, not the parent, owns the view.
        val footerView = LayoutInflater.from(this).inflate(R.layout.bottom_add_layout, mContentLayout, false)
        footerView.setOnClickListener {
            readyGo(CarportProjectSelectActivity::class.java)
        }
        adapter.addFooterView(footerView)
    }

    private fun getParkingCode(data: CarportData): String = data.parking_code
    /**
     * 是否未关联
     */
    private fun isUnbound(data: CarportData): Boolean = !data.has_relation

    /**
     * 提取车位编码
     */
    private fun getParkingCodeKey(data: CarportData): String = data.parking_code

    /**
     * 刷新列表数据
     */
    private fun setCarportData(parkingBeans: MutableList<CarportData>) {
        adapter.setNewData(parkingBeans)
    }

    /**
     * 绑定车位
     */
    fun bindCarport(carportData: CarportData, mobile: String, toCarActivity: Boolean) {
        // Builds the bind request from the carport's codes and names plus the given mobile;
        // force_bind is sent as true on every call.
        val carApiService = HttpManager.getInstance().create(CarApiService::class.java)
        val params = HashMap<String, Any>()
        params["parking_code"] = carportData.parking_code
        params["project_code"] = carportData.project_code
        params["parking_name"] = carportData.parking_name
        params["project_name"] = carportData.project_name
        params["mobile"] = mobile
        params["force_bind"] = true
        // The subscription is registered with mRxManager; onFail is empty, so this class shows
        // nothing when a bind fails.
        mRxManager.add(carApiService.bindCarport(params), object : RxSubscriber<HttpResultNew<*>>(this) {
            override fun getLoadType(): Int = 1

            override fun onEnd() {
                super.onEnd()
            }

            override fun onFail(e: Throwable) {
            }

            override fun onSuccess(hrn: HttpResultNew<*>) {
                // 绑定成功
                ToastUtils.getInstance().show("车位已添加", 0)
                // Only a tap on an already related carport leaves this screen: listeners get
                // CarportsChangeEvent, then CarActivity is started with CLEAR_TOP so activities
                // above an existing CarActivity in the task are cleared.
                if (toCarActivity) {
                    EventBus.getDefault().post(CarEvent.CarportsChangeEvent())
                    val intent = Intent(this@CarportAddActivity, CarActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * 解析传入的车位数据，没有传入未绑定车位时监听车位数据
     */
    fun loadCarports() {
        // Combined list of passed carports; stays null when no "parkings" JSON was given.
        var unboundParkingList: MutableList<CarportData>? = null
        // 判断是否传入了我的车位列表
        if (!TextUtils.isEmpty(parkingString)) {
            val parkingList: MutableList<CarportData> = JsonUtil.fromJsonType(parkingString, object : TypeToken<MutableList<CarportData>>() {}.type)
            // Codes of the passed carports, e.g. two entries with codes P1 and P2 give [P1, P2].
            parkingCodes = Stream.of(parkingList).map { getParkingCode(it) }.toList()
            unboundParkingList = parkingList
        }
        // 传入了尚未绑定的车位
        if (!TextUtils.isEmpty(unbindParkingString)) {
            CarModel.instance.setLoaded(true)
            val unboundCarports: MutableList<CarportData> = JsonUtil.fromJsonType(unbindParkingString, object : TypeToken<MutableList<CarportData>>() {}.type)
            // When only the unbound list was passed, parkingCodes becomes empty, so every tap on
            // an unbound row triggers a bind before plate recognition.
            if (unboundParkingList == null) {
                parkingCodes = ArrayList()
                unboundParkingList = ArrayList()
            }
            unboundParkingList.addAll(unboundCarports)
            // 更新车位数据
            CarModel.carportsLiveData.postValue(unboundParkingList)
            // The LiveData receives the combined list but only the unbound carports are marked
            // selected, e.g. 2 passed plus 3 unbound posts 5 and selects 3.
            CarModel.instance.setSelectedCarports(unboundCarports)

            // An empty unbound list shows no rows and moves on to project selection instead.
            if (unboundCarports.isNotEmpty()) setCarportData(unboundCarports)
            else readyGoThenKill(CarportProjectSelectActivity::class.java)
        } else {
            // Without an unbound list the screen waits for carportsLiveData; each emission reruns
            // the filter and a fresh server fetch.
            CarModel.carportsLiveData.observe(this) { tempList: List<CarportData>? ->
                filterUnboundCarports(tempList)
            }
        }
    }

    fun filterUnboundCarports(tempList: List<CarportData>?) {
        // tempList is force-unwrapped, so a null emission throws; items whose has_relation is true
        // are dropped.
        mergeCarportList(Stream.of(tempList!!).filter { isUnbound(it) }.toList())
    }

    override fun containRefreshLayout(): Boolean = false

    fun mergeCarportList(unboundCarports: MutableList<CarportData>) {
        // In this path parkingCodes is exactly the unbound codes, so tapping one of these LiveData
        // rows skips the bind and goes straight to recognition.
        parkingCodes = Stream.of(unboundCarports).map { getParkingCodeKey(it) }.toList()
        val carApiService = HttpManager.getInstance().create(CarApiService::class.java)
        carApiService.getCarportListIndex()
        mRxManager.add(carApiService.getCarportListIndex(), object : RxSubscriber<HttpResultNew<MutableList<CarportData>>>(this) {
            override fun onFail(e: Throwable) {
            }

            override fun onSuccess(hrn: HttpResultNew<MutableList<CarportData>>) {
                // Server rows come first and the unbound carports are appended, e.g. 4 from the
                // server and 1 unbound give 5 rows; null data leaves only the unbound ones.
                val showParkingBeans = hrn.data ?: ArrayList()
                showParkingBeans.addAll(unboundCarports)
                CarModel.instance.setSelectedCarports(showParkingBeans)
                if (showParkingBeans.isNotEmpty()) setCarportData(showParkingBeans)
                else readyGoThenKill(CarportProjectSelectActivity::class.java)
            }
        })
    }

    override fun getChildContentViewLayoutId(): Int = R.layout.activity_linear_recycler_view

    override fun getLoadingTargetView(): View = recyclerView

    override fun getTopTitle(): CharSequence = "你可能要添加的车位"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        linearLayout = findViewById(R.id.linear_layout)
        recyclerView = findViewById(R.id.recycler_view)

        // The base toolbar's menu view is removed; adding goes through the list footer on this
        // screen.
        val addBtn: RelativeLayout = mToolbar.findViewById(R.id.base_toolbar_menu)
        mToolbar.removeView(addBtn)
        mCollapsingToolbarLayout.title = getTopTitle()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(ItemDecorationUtil.createItemDecoration(this, 20, false, false))
        adapter = object : QuickAdapter<CarportData>(R.layout.add_carport_item_layout) {
            override fun convert(holder: BaseViewHolder, data: CarportData) {
                // The row title drops every occurrence of the project name from the parking name,
                // e.g. "Lakeside B-12" with project "Lakeside" shows " B-12".
                holder.setText(R.id.name_tv, data.parking_name.replace(data.project_name, ""))
                    .setText(R.id.project_tv, data.project_name)
            }
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A position with no item yields null, and the tap is ignored.
                val item = adapter.getItemOrNull(position) as CarportData?
                item?.let {
                    // Related carports are bound and then lead to CarActivity; the other branch
                    // starts plate recognition at once, without waiting for the optional bind to
                    // finish.
                    if (it.has_relation) {
                        // 绑定车位
                        bindCarport(it, ZZEContext.getInstance().userInfo.mobile, true)
                    } else {
                        // 不在已有车位中时先绑定
                        if (!parkingCodes.contains(it.parking_code)) bindCarport(it, ZZEContext.getInstance().userInfo.mobile, false)
                        // 车位牌照识别
                        CarIdentificationActivity.start(this@CarportAddActivity, it)
                    }
                }
            }
        })
        recyclerView.adapter = adapter
        // The footer is added before loadCarports, so the add row is present even while data is
        // still pending.
        initFooterView()
        loadCarports()
    }

    override fun isARouterParamInjectHere(): Boolean = true
}
