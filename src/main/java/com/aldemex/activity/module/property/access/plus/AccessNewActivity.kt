/*
 * Shows a property's door-access screen: a three-column grid of doors that the user can tap to
 * open, and a broadcast panel that scans for nearby Bluetooth doors and opens the strongest one.
 * Once the auth check grants access, init connects the list observer, the Bluetooth state
 * receiver, the network listener and the grid. The first list delivery starts the permission flow,
 * which goes through location or Bluetooth checks to updateBroadcastUi, then scanDevice,
 * broadcastOpen and finishOpen. Grid taps skip the scan and go straight to AccessManager.openDoor
 * and finishOpen. The flags broadcastStarted and scanning are shared by these paths and guard them
 * against starting again while they run.
 */
package com.aldemex.activity.module.property.access.plus

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.authManager.AuthWarnManager
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.BluetoothManager
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.utils.DrawableUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.widget.commonview.TxBannerAdView
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.activity.module.property.access.AccessInfoActivity
import com.aldemex.activity.module.property.access.AccessOpenSuccessActivity
import com.aldemex.activity.module.property.access.AccessOrderActivity
import com.aldemex.activity.module.property.access.NoticePopup
import com.aldemex.activity.module.property.access.startSweepAnimation
import com.aldemex.activity.module.property.access.stopSweepAnimation
import com.aldemex.activity.module.property.model.apiservice.AccessApiService
import com.aldemex.baseui.getAttrColor
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.ResponseCallback
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils
import com.aldemex.rxbluetooth.ScanListenerAdapter
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import com.aldemex.rxbluetooth.bean.ScanDevice

import kotlinx.android.synthetic.main.activity_access_new.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Route(path = "/property/opendoor/new/list")
class AccessNewActivity : BaseTopBarActivity() {

    /**
     * Set when the permission-settings dialog is shown, so later denied results do not open more
     * dialogs; the dialog's onResult clears it again.
     */
    private var hasShowedOpenDialog = false
    /**
     * Read by reportAdClick on every resume; only a non-null value with its loaded flag set
     * produces an event.
     */
    private var adData : AdData? = null
    private val logTag = AccessNewActivity::class.java.simpleName
    /**
     * MainScope runs on the main dispatcher, so the door-opening coroutines launched here can
     * touch views directly; onDestroy cancels it.
     */
    private val ioScope = MainScope()
    /**
     * Preference key recording that the enable-Bluetooth prompt was already shown once from the
     * permission flow, so it is not shown automatically again.
     */
    private val bleDialogSPKey = "SP_SHOW_BLE_DIALOG"

    private val locationUtil by lazy { LocationUtil() }

    private val adapter by lazy { AccessControlNewAdapter() }
    /**
     * Source of the list, the mode, scanning and door opening; every open path goes through it.
     */
    private val manager by lazy { AccessManager() }

    /**
     * Cleared on the first access-list delivery, so the observer runs the permission-and-open flow
     * only once per activity instance.
     */
    private var firstLoad = true
    private val noticePopup by lazy { NoticePopup(this) }
    /**
     * Null until addBannerAd inserts a banner; the null check there stops a second banner from
     * being added.
     */
    private var bnView: TxBannerAdView? = null

    /**
     * 网络变化通知
     */
    private val netChangeListener by lazy {
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
            }

            /**
             * Only a disconnect is shown, as a popup under the top bar; reconnecting shows
             * nothing.
             */
            override fun onDisconnected() {
                noticePopup.show(topBarLayout, "当前网络不可用，请检查你的网络设置")
            }
        }
    }

    /**
     * The arrange button is disabled while a scan runs and enabled again by finishOpen.
     */
    private fun setArrangeEnabled(enable : Boolean){
        text_arrange.setViewEnabled(enable)
    }

    /**
     * The rest of the screen is set up only if the auth check grants access; otherwise no receiver
     * is registered, which is why onDestroy checks receiverRegistered.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        UmengManager.onEvent(this, "104")
        AccessDataManager.getInstance().init(App.getInstance().applicationContext, App.getInstance().isDebug)
        AuthWarnManager.verifyAuthForActivity(this, 1) { granted ->
            if (granted) {
                init()
            }
        }
    }

    override fun getTopTitle(): String {
        return ZZEContext.getInstance().projectName
    }

    /**
     * With location services off, a confirm dialog offers the system settings (request code 2),
     * and onActivityResult then reruns the permission flow. With location on, the broadcast starts
     * directly through updateBroadcastUi.
     */
    private fun checkLocationAndOpen() {
        if (!CommonUtil.isLocationEnabled(this)) {
            DialogUtil.showConfirmDialog(this, "提示", "住这儿不能确定您的位置，可能当前定位信号较弱，或未开启定位，请到设置中开启", object : DialogUtil.Callback {
                override fun onConfirm(content : String) {
                    openLocationSettings()
                }

            override fun onCancel() {

            }
        })
        return
    } else {
        Logger.info("asd", "locate  kaishi 开始")
        updateBroadcastUi(true, true)
        }
    }

    private fun init() {
        // In mode 2 the grid gets an empty list whatever the manager delivers; the first delivery
        // also starts the permission flow.
        manager.getAccessList().observe(this, Observer { list ->
            setAccessList((manager.getMode() == 2).ternary(emptyList(), list))
            if (firstLoad){
                firstLoad = false
                requestPermissionAndOpenDoor()
            }
        })

        topBarHelper.setDividerVisible(false)
        // Chooses the broadcast panel or the disabled-Bluetooth panel from the current adapter
        // state; bleStateReceiver keeps the choice in sync afterwards.
        val bleOn = BluetoothManager.isEnabled()
        updateBroadcastView(bleOn)
        registerBluetoothReceiver()
        initRecyclerView()
        addBannerAd()
        // When the config is not loaded yet, the QR-code view is hidden and this method does not
        // show it again.
        if (!AccessDataManager.getInstance().isConfigLoaded) {
            access_qrcode.setVisible(false)
        } else {
            val access = manager.getQrcodeData()
            access.observe(this, Observer { data ->
                access_qrcode.setData(data)
            })
        }
        loadData()
        // With request code 3, onActivityResult refreshes the list when the order screen returns
        // RESULT_OK.
        text_arrange.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    AccessOrderActivity::class.java
                ), 3
            )
        }

        NetworkUtils.registerNetworkStatusChangedListener(netChangeListener)
        // Posted so the popup is anchored after the layout is attached; the listener only reports
        // later changes.
        layout_root.post {
            //初始化网络状态
            if (!NetworkUtils.isConnected()){
                noticePopup.show(topBarLayout, "当前网络不可用，请检查你的网络设置")
            }
        }
        //打分组件
        rate_component.requestBox("zze-opendor", "zze://app.example/property/opendoor/list")
    }

    /**
     * Switches the broadcast panel between its scanning and idle looks and, on start, launches
     * scanDevice. In the idle text, success with count 1 gives the single-door message and success
     * with a count above 1 gives the nearest-door message. Otherwise isMultiple picks the
     * choose-a-door text, and the fallback points to the list below. Example: a successful
     * broadcast open after a scan with 3 matches passes count 3 and shows the nearest-door text.
     */
    fun updateBroadcastUi(start: Boolean, success: Boolean, isMultiple: Boolean = false, count: Int = 1) {
        if (!BluetoothManager.isSupported()) {
            return
        }
        if (!BluetoothManager.isEnabled()) {
            return
        }

     	// A call with the state already set returns here, so a second start request during a scan
     	// does not trigger another scan. Calls made while Bluetooth is unsupported or off never
     	// change broadcastStarted.
     	if (broadcastStarted == start)
            return

	    broadcastStarted = start

        // The panel is not clickable while it runs, so a tap cannot restart it.
        layout_broadcast.setClickable(!start)

        val ivICon = layout_broadcast.findViewById<ImageView>(R.id.broadcast_icon)
        val tvNotice = layout_broadcast.findViewById<TextView>(R.id.broadcast_text)
        val tvRetry = layout_broadcast.findViewById<TextView>(R.id.broadcast_retry)
        val ivArrow = layout_broadcast.findViewById<ImageView>(R.id.image_arrow)
        val animView = findViewById<View>(R.id.animation_view)
        val ivRefresh = layout_broadcast.findViewById<ImageView>(R.id.image_refresh)

        ivICon.setVisible(start)
        ivArrow.setVisible(start)
        ivRefresh.setVisible(!start)
        tvNotice.setTextColor(getAttrColor(this, if (start) R.attr.text_white else R.attr.text_primary))
        tvNotice.text = when {
            start -> "正在为您打开附近的门"
            success && count == 1 -> "附近有1个门，已自动为您打开"
            success && count > 1 -> "附近有多个门禁，已自动为您打开最近的门"
            isMultiple -> "附近有多个门禁，选择要开的门禁"
            else -> "附近无可开门禁，可选择下方门禁"
        }

        start.runIfTrue {
            tvNotice.text = "正在为您打开附近的门"
        }

        layout_broadcast?.let {
            val color = if (start) "#7B94C8" else "#FFFFFF"
            DrawableUtil.setRoundDrawableColor(it, Color.parseColor(color))
        }

        // The arrow image must hold an AnimationDrawable, or this cast throws.
        var animDrawable = ivArrow.drawable as AnimationDrawable
        if(start) {
            animView.startSweepAnimation()
            animDrawable.start()
        } else {
            animView.stopSweepAnimation()
            animDrawable.stop()
        }
        if(start) scanDevice()
    }

    /**
     * Listeners are set again on every call; taps on the broadcast panel are ignored while a grid
     * item is being opened.
     */
    private fun updateBroadcastView(bleStatus: Boolean) {
        layout_broadcast.setVisible(bleStatus)
        layout_broadcast_disable.setVisible(!bleStatus)
        layout_broadcast.setOnClickListener {
            if (adapter.hasSelection) return@setOnClickListener
            updateBroadcastUi(true, true)
        }
        layout_broadcast_disable.findViewById<QMUIRoundButton>(R.id.btn_ble).setOnClickListener {
            requestEnableBluetooth()
        }
    }

    /**
     * On Android 12 and above the three Bluetooth runtime permissions are requested; below that
     * only coarse location is requested, which older platforms need for BLE scanning.
     */
    fun requestPermissionAndOpenDoor() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        else
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

        // 通过展开操作符将数组展开
        AppUtils.checkPermissions(this, {
            // The result is matched by permission name, and only BLUETOOTH_SCAN or
            // ACCESS_COARSE_LOCATION lead anywhere; granted results for the other two Bluetooth
            // permissions are only logged.
            if (it.granted) {
                Logger.debug("asd", "checkPermissions granted  $it")
                if (it.name == Manifest.permission.BLUETOOTH_SCAN) {
                    if (BluetoothManager.isEnabled()) {
                        updateBroadcastUi(true, true)
                    } else if (!VkSPUtils.getInstance().getBooleanWithDefault(bleDialogSPKey, false)) {
                        requestEnableBluetooth()
                        VkSPUtils.getInstance().put(bleDialogSPKey, true)
                    }
                } else if (it.name == Manifest.permission.ACCESS_COARSE_LOCATION) {
                    checkLocationAndOpen()
                }
            } else {
                Logger.debug("asd", "checkPermissions granted  $it")
                // A denied permission opens the settings dialog, but only when one is not already
                // showing.
                if (!hasShowedOpenDialog) {
                    DialogUtil.showPermissionSettingsDialog(this@AccessNewActivity, it, object : DialogUtil.Callback2 {
                        override fun onResult(content: String?) {
                            hasShowedOpenDialog = false
                        }

                        override fun onDismiss() {
                        }
                    })
                    hasShowedOpenDialog = true
                }
            }
        }, *permissions)
    }


    /**
     * Skipped when the adapter is missing, already on or already turning on. The system prompt
     * returns with request code 3, which refreshes the list on RESULT_OK.
     */
    private fun requestEnableBluetooth() {
        if (BluetoothManager.isSupported() && !BluetoothManager.isEnabled() && !BluetoothManager.isEnabling(this)) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 3)
        }
    }

    /**
     * True from the start of a broadcast until updateBroadcastUi is called with false; it guards
     * updateBroadcastUi against repeated calls.
     */
    private var broadcastStarted = false

    /**
     * Set when an open begins; reportOpenResult sends the milliseconds elapsed since then.
     */
    private var openStartTime = 0L

    /**
     * True from scanDevice until the broadcast open finishes or the scan fails. It blocks a second
     * scan and Bluetooth-only grid taps, and it changes the reported way.
     */
    private var scanning = false

    /**
     * Lets onDestroy unregister the receiver only when init actually registered it.
     */
    private var receiverRegistered = false

    private fun registerBluetoothReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bleStateReceiver, filter)
        receiverRegistered = true
    }

    private fun initRecyclerView() {
        // Guards run in this order: a Bluetooth-only door is ignored during a scan, and any tap is
        // ignored while another item is selected. A network-only door is silently ignored when
        // offline, and a Bluetooth-only door with Bluetooth off shows a toast.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? AccessControlItem ?: return@setOnItemClickListener
            if (item.onlyBle() && scanning) return@setOnItemClickListener
            if (this.adapter.hasSelection)return@setOnItemClickListener
            if (item.onlyNet() && !NetworkUtils.isConnected()) return@setOnItemClickListener
            if (!BluetoothManager.isEnabled() && item.onlyBle()) {
                ToastUtils.getInstance().show("请开启蓝牙后再开门哦", 0)
                return@setOnItemClickListener
            }
            Shaker.vibrate(this, 3)
            this.adapter.selectPosition(position)
            // The timer starts right before openDoor so the reported duration covers the open
            // call; the result goes to finishOpen as a non-broadcast open.
            ioScope.launch {
                openStartTime = System.currentTimeMillis()
                val result = manager.openDoor(item, true)
                finishOpen(result, false, false, item)
            }
        }

        recycler_access.run {
            // The three columns here must match spanCount in createDecoration.
            layoutManager = GridLayoutManager(this@AccessNewActivity, 3)
            adapter = this@AccessNewActivity.adapter
            addItemDecoration(createDecoration())
        }
    }

    private fun createDecoration(): RecyclerView.ItemDecoration{
        val spacing = DisplayUtil.dp2px(6f)
        val bottomSpacing = DisplayUtil.dp2px(10f)
        val spanCount = 3
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // 按列平分横向间距
                val column = parent.getChildAdapterPosition(view) % spanCount
                // Each cell gets spacing*2/3 horizontally in total, so all columns keep the same
                // width. With spacing 18px, column 0 gets left 0 and right 12, column 1 gets left
                // 6 and right 6, and column 2 gets left 12 and right 0, leaving 18px between
                // neighbours.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                outRect.bottom = bottomSpacing
            }
        }
    }

    private val bleStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing state extra defaults to 0, which matches neither branch; the
                    // turning-on and turning-off states are ignored too.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_OFF -> {
                            updateBroadcastStatus(false)
                        }
                        BluetoothAdapter.STATE_ON -> {
                            // Turning Bluetooth on reruns the permission flow, which can start the
                            // broadcast scan, and then shows the broadcast panel.
                            requestPermissionAndOpenDoor()
                            updateBroadcastStatus(true)
                        }
                    }
                }
            }
        }
    }

    private fun updateBroadcastStatus(status: Boolean) {
        updateBroadcastView(status)
    }

    private fun openLocationSettings() {
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The location settings screen is launched in this task, so its result returns here.
        startActivityForResult(locationIntent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code except 2 needs RESULT_OK, so a cancelled enable-Bluetooth or a back
        // press does nothing. The location settings screen never sets a result.
        if (resultCode != Activity.RESULT_OK && requestCode != 2) return
        // Code 2 (location settings) and code 4 (success screen) rerun the permission-and-open
        // flow. Code 3 (arrange screen or Bluetooth prompt) refreshes the list, and code 1 checks
        // location again.
        when (requestCode) {
            1 -> checkLocationAndOpen()
            2, 4 -> {
                requestPermissionAndOpenDoor()
                updateBroadcastStatus(true)
            }
            3 -> {
                manager.refreshList()
            }
        }
    }

    /**
     * Fetches the access config on the main scope; this method does not read its result.
     */
    private fun loadData() {
        ioScope.launch {
            AccessDataManager.getInstance().fetchConfig()
        }
    }

    /**
     * The footer with the expand toggle and the guide menu are set up only on the first call;
     * later calls just replace the items and toggle the header.
     */
    private fun setAccessList(data: List<AccessControlItem>) {
        adapter.updateItems(data)
        text_list_header.setVisible(data.isNotEmpty())
        if (adapter.hasFooterLayout()) return
        val mask = layoutInflater.inflate(R.layout.access_extra_footer_layout, null)
        adapter.addFooterView(mask)
        //展示门禁指南的入口
        showGuideHeader()
        mask.findViewById<ImageView>(R.id.img_more).apply {
            setVisible(true)
            setOnClickListener {
                adapter.toggleExpanded()
                this.setImageResource(
                    adapter.expanded.ternary(R.drawable.ic_shrink, R.drawable.ic_expand)
                )
            }
        }
    }

    /**
     * 添加广告view
     */
    private fun addBannerAd() {
        // A banner is added only if the ad config flag is true at this moment, and it goes in
        // front of head_layout's other children.
        if (ConfigModule.gdtEnabledLiveData.value == true && bnView == null) {
            //添加banner
            bnView = TxBannerAdView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DisplayUtil.dp2px(10f)
            params.bottomMargin = DisplayUtil.dp2px(10f)
            head_layout.addView(bnView, 0, params)
            bnView?.loadBanner()
        }
    }

    /**
     * Maps the open way to the reported value: 1 becomes 3, 2 becomes 1 while scanning or 2
     * otherwise, 3 becomes 4, and anything else becomes -1. Example: way 2 finished while scanning
     * is still true reports way 1, with status 1 for success or 2 for failure, plus the elapsed
     * time. The raw way then goes to submitEasyGoOpenResult.
     */
    private fun reportOpenResult(result: Boolean, way: Int) {
        val map = LinkedHashMap<String, String>()
        val reportWay = when (way) {
            1 -> 3
            2 -> if (scanning) 1 else 2
            3 -> 4
            else -> -1
        }
        map.put("way", reportWay.toString())
        map["status"] = if (result) "1" else "2"
        UmengManager.onEventWithParams(this, "19", map)
        val timeMap = LinkedHashMap<String, String>()
        timeMap.put("time", (System.currentTimeMillis() - openStartTime).toString())
        timeMap.put("way", reportWay.toString())
        UmengManager.onEventWithParams(this, "20", timeMap)
        submitEasyGoOpenResult(if (result) 1 else 2, way)
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_access_new
    }

    /**
     * Each resume sends the ad event again as long as a loaded ad is set.
     */
    override fun onResume() {
        super.onResume()
        reportAdClick(adData)
    }

    private fun reportAdClick(ad: AdData?) {
        ad?.run {
            if (loaded) {
                val params = HashMap<String, String>()
                params["ad_id"] = id.toString()
                UmengManager.onEventWithParams(
                    this@AccessNewActivity,
                    "100",
                    params
                )
            }
        }
    }

    private val chaosApi: ChaosApiService by lazy { HttpManager.getInstance().getApi(ChaosApiService::class.java) }

    /**
     * Skips errors with code 10003. A null item sends the text null as deviceId, and any item that
     * is not Easygo sends null as deviceType. The server response and errors are ignored.
     */
    fun report2zze(openResult: OpenResult, item: AccessControlItem?,) {
        if (openResult is OpenResult.ERROR &&
            openResult.exception?.code == 10003) return
        val params = mutableMapOf<String, String>(
            "deviceId" to item?.getUniqueId().toString(),
            "deviceType" to (item as? AccessControlItem.Easygo)?.deviceType.toString()
        )
        when(openResult) {
            is OpenResult.SUCCESS -> {
                params["isSucc"] = "1"
                params["openMode"] = openResult.type.toString()
            }
            is OpenResult.ERROR -> {
                params["isSucc"] = "0"
                params["openMode"] = openResult.type.toString()
                params["errorCode"] = openResult.exception?.code.toString()
                params["errorMsg"] = openResult.exception?.message.toString()
            }
            else -> {}
        }

        rxManager.add(chaosApi.openDoorLogReport(params), object : ResponseCallback<HttpResultNew<Any>>() {
            override fun onError(e: Throwable) {
            }

            override fun result(result: HttpResultNew<Any>) {
            }
        })
    }

    /**
     * Status is 1 for success or 2 for failure. The location fields are added only when the
     * manager has a location result, and errors are only logged.
     */
    fun submitEasyGoOpenResult(result: Int, way: Int) {
        val postData = HashMap<String, Any>()
        postData.put("status", result)
        postData.put("way", way)
        val locationResult: LocationResult? = manager.getLocationResult()
        if (locationResult != null) {
            postData.put("user_longitude", locationResult.getLongitude())
            postData.put("user_latitude", locationResult.getLatitude())
            postData.put("location", locationResult.getAddress())
        }
        val apiService =
            HttpManager.getInstance().getApi(
                AccessApiService::class.java
            )
        App.getInstance().rxManager.add(apiService.submitEasygoOpenResult(postData), object : ResponseCallback<HttpResultNew<*>>() {
            override fun result(result: HttpResultNew<*>) {
            }

            override fun onError(e: Throwable) {
                Logger.info("access_newpage", "open_result_error $e")
            }
        })
    }

    fun showGuideHeader() {
        // The mode decides the two flags passed to the guide screen: mode 1 gives false and true,
        // mode 2 gives true and false, and mode 3 gives true and true.
        val mode = manager.getMode()
        rightMenuText.text = "开门指南"
        rightMenuText.setOnClickListener {
            AccessInfoActivity.start(
                this,
                mode > 1,
                mode == 1 || mode == 3
            )
        }

        rightMenuText.setVisible(true)
        rightMenuText.setTextColor(ContextCompat.getColor(this, R.color.theme_fenvotra))
        rightMenuText.setBackgroundColor(Color.parseColor("#1A5D8AA3"))
    }

    /**
     * Common end of every open. It enables arrange again; on success it resets the broadcast panel
     * (for broadcasts), vibrates, reports and opens the success screen with request code 4. On
     * error, a broadcast failure resets the panel with isMultiple and toasts only when an item was
     * tried, while a tap failure toasts unless isMultiple is set. Both outcomes then go to
     * report2zze.
     */
    fun finishOpen(openResult: OpenResult, isBroadcast: Boolean = false, isMultiple: Boolean = false, item: AccessControlItem? = null,  accessCount: Int  = 1) {
        setArrangeEnabled(true)
        when (openResult) {
            is OpenResult.SUCCESS -> {
                if (isBroadcast) updateBroadcastUi(false, true, count = accessCount)
                Shaker.vibrate(this, 1)
                reportOpenResult(true, openResult.type ?: -1)
                val intent = Intent(this, AccessOpenSuccessActivity::class.java)
                intent.putExtra("data", item?.describeItem())
                startActivityForResult(intent, 4)
            }
            is OpenResult.ERROR -> {
                Logger.info("asd","open door error , " + openResult.exception)
                if (isBroadcast) {
                    updateBroadcastUi(false, false, isMultiple)
                    if(item != null)
                        ToastUtils.getInstance().show(getString(R.string.open_door_failed_msg), 0)
                }else{
                    if(!isMultiple)
                        ToastUtils.getInstance().show(getString(R.string.open_door_failed_msg), 0)
                }
                reportOpenResult(false, openResult.type ?: -1)
            }
        }
        report2zze(openResult, item)
    }


    /**
     * scanResults is created anew for each scan, filled by onFound and read once by onScanEnd; any
     * earlier scan is stopped first.
     */
    private fun scanDevice() {
        if (scanning) return
        scanning = true
        setArrangeEnabled(false)
        val scanResults = ArrayList<AccessControlItem>()
        manager.stopScan()
        manager.startScan(object : ScanListenerAdapter() {
            override fun onScanEnd() {
                super.onScanEnd()
                Logger.debug("asd", "onScanEnd " + scanResults.size )

                // Sorts strongest signal first: RSSI -50 comes before -70, so first() is the
                // nearest door, which broadcastOpen tries.
                if (scanResults.size > 1){
                    scanResults.sortByDescending { it.rssi }
                }

                when(scanResults.size) {
                    // No match ends as a broadcast failure with code 10001, which resets the panel
                    // without a toast because no item is passed.
                    0 -> {
                        finishOpen(
                            OpenResult.ERROR(
                        4, NewBleException(
                            10001,
                            "未发现指定设备"
                        )
                    ), true)
                        scanning = false
                    }
                    1 -> {
                        Logger.debug("asd", "open unique " + scanResults.first())
                        broadcastOpen(scanResults.first())
                        adapter.reArrange(scanResults)
                    }

	                else -> {
                        Logger.debug("asd", "open first " + scanResults.first())
		                // With several matches only the strongest is opened; the match count is
		                // passed on and picks the nearest-door text.
		                broadcastOpen(scanResults.first(), scanResults.size)
		                adapter.reArrange(scanResults)
	                }
                }
            }

            override fun onFound(result: ScanDevice) {
                super.onFound(result)
                Logger.debug("asd", "onFound " + result)
                // Devices whose name matches no list item are dropped. The returned item itself is
                // updated with the RSSI (0 when absent), the near marker and the raw device.
                val raw = manager.findItemByName(result.name) ?: return
                scanResults.add(
                    raw.apply {
                        rssi = result.rssi ?: 0
                        showNear = true
                        rawBleDevice = result.rawBleDevice
                    }
                )
                Logger.debug("asd", "onFound add $raw $result")
            }

            override fun onError(exception: Throwable?) {
                super.onError(exception)
                Logger.debug(logTag, "onError: $exception")
                // A scan error ends as a broadcast failure with code 10002 and the error text,
                // then clears scanning so a new scan can start.
                manager.stopScan()
                finishOpen(
                    OpenResult.ERROR(
                        4,
                        NewBleException(10002, exception?.message)
                    ), true)
                scanning = false
                if ( exception is BleScanException && exception.reason == 2147483646) {
                    ToastUtils.getInstance().show("蓝牙异常，请稍后再试！")
                }
            }

            override fun onScanStart() {
                super.onScanStart()
                // The list is refreshed as soon as the scan starts.
                manager.refreshList()
            }
        })
    }

    /**
     * Runs the open on the main scope. scanning is cleared only after finishOpen, so
     * Bluetooth-only grid taps stay blocked until the whole broadcast open is done.
     */
    fun broadcastOpen(item: AccessControlItem, count: Int = 1) {
        openStartTime = System.currentTimeMillis()
        ioScope.launch {
            val result = manager.openDoor( item, false)
            finishOpen(result, true, false, item, count)
            scanning = false
        }
    }


    /**
     * Cancelling ioScope cancels pending opens instead of letting them finish on a destroyed
     * screen. The receiver is unregistered only if it was registered, because unregistering an
     * unknown receiver throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        manager.stopScan()
        ioScope.cancel()
        locationUtil.release()
        if (receiverRegistered){
            unregisterReceiver(bleStateReceiver)
            receiverRegistered = false
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(netChangeListener)
    }

    companion object
}
