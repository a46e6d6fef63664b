/*
 * Lists door-access items and opens a door either when the user taps one or by a Bluetooth scan
 * that picks the strongest matching signal. The first emission of the access list starts the
 * permission check, which leads to checkLocationAndOpen, then locate and updateBroadcastUi, and
 * that starts scanDevice. Scan matches are ranked and handed to broadcastOpen. Every open path
 * ends in showOpenResult, which resets the broadcast layout, re-enables the arrange control and
 * sends analytics events. The shared flags scanning and broadcastActive, plus the adapter's
 * selected position, are checked to hold off taps and broadcasts that would overlap.
 */
package com.aldemex.activity.module.property.access.newplus

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.extension.ifElse
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.location.LatLng
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.location.LocationUtil
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.BluetoothManager
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.utils.DrawableUtil
import com.aldemex.activity.common.utils.MapUtils
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.activity.module.property.access.AccessInfoActivity
import com.aldemex.activity.module.property.access.AccessOpenSuccessActivity
import com.aldemex.activity.module.property.access.plus.AccessControlItem
import com.aldemex.activity.module.property.access.plus.AccessManager
import com.aldemex.activity.module.property.access.plus.describeItem
import com.aldemex.activity.module.property.access.startSweepAnimation
import com.aldemex.activity.module.property.access.stopSweepAnimation
import com.aldemex.baseui.getAttrColor
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils
import com.aldemex.rxbluetooth.ScanListenerAdapter
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import com.aldemex.rxbluetooth.bean.ScanDevice

import kotlinx.android.synthetic.main.access_extra_footer_layout.view.*
import kotlinx.android.synthetic.main.activity_access_new_plus.*
import kotlinx.android.synthetic.main.activity_access_new_plus.view.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccessNewPlusActivity : BaseTopBarActivity() {

    /**
     * Door opens launch here. It is cancelled in onDestroy, so pending opens stop with the
     * activity.
     */
    val scope = MainScope()
    private val locationUtil by lazy { LocationUtil() }
    private val adapter by lazy { AccessNewPlusAdapter() }
    internal val manager by lazy { AccessManager() }
    /**
     * Set while the permission settings dialog is up, so that further denied callbacks do not
     * stack dialogs. The dialog's onDismiss clears it.
     */
    private var permissionDialogShown = false
    /**
     * Only the first emission of the access list starts the permission flow. Later emissions only
     * refresh the list.
     */
    private var firstLoad = true
    /**
     * Tracks whether the broadcast layout is in its started state. updateBroadcastUi returns early
     * when asked for the state it already has.
     */
    private var broadcastActive = false
    /**
     * True from scanDevice until the scan fails, ends with no match, or broadcastOpen finishes. It
     * is internal so that AccessNewPlusScanListener can clear it.
     */
    internal var scanning = false
    private var adData: AdData? = null
    /**
     * Stamped just before each open. reportOpenResult subtracts it to get the elapsed
     * milliseconds.
     */
    private var openStartTime: Long = 0

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_access_new_plus
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // With access type 2 the list is always shown empty, but the first emission still starts
        // the permission flow.
        manager.getAccessList().observe(this) { list ->
            updateDeviceList(ifElse(manager.getAccessType() == 2, emptyList(), list))
            if (firstLoad) {
                firstLoad = false
                requestPermissionAndOpenDoor()
            }
        }
        topBarHelper.setDividerVisible(false)
        updateBroadcastLayout(BluetoothManager.isEnabled())
        registerBluetoothReceiver()
        initRecyclerView()

        // If the config is not loaded, the QR view is hidden and never observed. Its refresh
        // listener is still set below.
        if (AccessDataManager.getInstance().isConfigLoaded.not()) {
            access_qrcode.setVisible(false)
        } else {
            manager.getQrcodeData().observe(this) { data ->
                access_qrcode.setData(data)
            }
        }

        access_qrcode.setRefreshListener {
            manager.refreshQrcode()
        }
        loadData()
    }

    private fun initRecyclerView() {
        // Guards run in order and return silently, except for the Bluetooth-off case, which shows
        // a toast.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val item = adapter1.getItem(position) as? AccessControlItem ?: return@setOnItemClickListener
            // Bluetooth-only items are ignored while a scan runs, since the scan may itself open a
            // door through broadcastOpen.
            if (item.onlyBle() && scanning) return@setOnItemClickListener
            // While the adapter holds a selected position, further taps do nothing, so only one
            // tapped open runs at a time.
            if (adapter.hasSelectedPosition()) return@setOnItemClickListener

            if (item.onlyNet() && !NetworkUtils.isConnected()) {
                return@setOnItemClickListener
            }

            if (!BluetoothManager.isEnabled() && item.onlyBle()) {
                ToastUtils.getInstance().show("请开启蓝牙后再开门哦", 0)
                return@setOnItemClickListener
            }

            Shaker.vibrate(this, 3)
            adapter.setSelectedPosition(position)
            // The arrange control stays disabled until showOpenResult re-enables it. markResult
            // receives true only for OpenResult.ERROR.
            scope.launch {
                setArrangeEnabled(false)
                openStartTime = System.currentTimeMillis()
                val result = manager.openDoor(item)
                showOpenResult(result, item = item)
                adapter.markResult(position, result is OpenResult.ERROR)
            }
        }
        val list = recycler_access
        val mLayoutManager = LinearLayoutManager(this)
        list.layoutManager = mLayoutManager

        list.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.transparent, 10f))
        list.adapter = adapter

        // Only the end of a drag persists anything: the adapter's current data order is passed to
        // manager.saveOrder.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val datas = adapter.data
                manager.saveOrder(datas)
            }
        })
    }

    /**
     * Request code 3 is matched in onActivityResult, which then calls manager.onBluetoothEnabled.
     * Nothing happens if Bluetooth is unsupported, already on, or already turning on.
     */
    private fun requestEnableBluetooth() {
        if (!BluetoothManager.isSupported()) return
        if (!BluetoothManager.isEnabled() && !BluetoothManager.isEnabling(this)) {
            startActivityForResult(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 3)
        }
    }

    private fun registerBluetoothReceiver() {
        val intentFilter = IntentFilter()
        //设置广播的接受条件为蓝牙的状态变更
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered once from initViewsAndEvents and unregistered in onDestroy.
        registerReceiver(bluetoothReceiver, intentFilter)

    }

    private fun loadData() {
        scope.launch {
        }
    }

    /**
     * 计算位置，及构建本校按钮位置
     */
    private fun locate() {
        // Each call restarts the location request, so repeated calls do not leave two running.
        if (locationUtil.started) {
            locationUtil.stop()
        }
        locationUtil.start(object : VsCallback<LocationResult> {
            override fun onSuccess(adapter: LocationResult) {
                manager.updateLocation(adapter)

                // Built from the current fix. manager.updateLocation has already received the same
                // result.
                val fromLngLat = LatLng(
                    adapter.latitude,
                    adapter.longitude
                )
                // Project coordinates that are missing or not numeric fall back to 0.0.
                val toLngLat = LatLng(
                    ZZEContext.getInstance().getMainHouse().project_mid_latitude?.toDoubleOrNull() ?: 0.0,
                    ZZEContext.getInstance().getMainHouse().project_mid_longitude?.toDoubleOrNull() ?: 0.0
                )

                // Only when MapUtils.isDistanceValid accepts this pair with the 500.0 argument is
                // the navigation button built and shown. Otherwise the bottom button is left
                // unchanged.
                if (MapUtils.isDistanceValid(fromLngLat, toLngLat, 500.0)) {
                    //构建导航按钮
                    showBottomButton("带我回家") {
                        val projectName = ZZEContext.getInstance().getProjectName()
                        MapUtils.showNavigationChooser(
                            this@AccessNewPlusActivity,
                            fromLngLat,
                            toLngLat,
                            "",
                            projectName
                        )
                    }
                    setBottomButtonVisible(true)
                }
            }

            // Location failures are ignored, so no navigation button appears.
            override fun onFail(e: Exception) {

            }

        })
    }

    override fun getTopTitle(): String {
        return ZZEContext.getInstance().getProjectName()
    }

    /**
     *
     * 蓝牙广播功能
     *
     */
    private fun updateBroadcastLayout(bleOn: Boolean) {
        //蓝牙广播 界面交互
        layout_broadcast.setVisible(bleOn)
        // The two layouts are always shown in a complementary way. The click listeners are
        // reassigned on every call, replacing the previous ones.
        layout_broadcast_disable.setVisible(bleOn.not())
        layout_broadcast.setOnClickListener {

            //用户选择设备的时候,不允许蓝牙广播
            if (adapter.hasSelectedPosition()) return@setOnClickListener

            // Tapping starts a broadcast scan. updateBroadcastUi ignores the tap if Bluetooth is
            // off or a broadcast is already active.
            updateBroadcastUi(true, true)
        }
        //蓝牙开启按钮
        layout_broadcast_disable.btn_ble
            .setOnClickListener {
                requestEnableBluetooth()
            }
    }

    //上传开门结果
    private fun reportOpenResult(success: Boolean, type: Int) {
        // Maps the result type to the reported way. Type 1 becomes 3, type 3 becomes 4, and
        // anything else becomes -1. Type 2 depends on scanning: broadcastOpen clears scanning only
        // after showOpenResult, so a broadcast type-2 open reports 1, while a tapped type-2 open
        // with no scan running reports 2.
        val openTypeId = when (type) {
            1 -> 3
            2 -> when {
                scanning -> 1
                else -> 2
            }
            3 -> 4
            else -> -1
        }
        // Event "19" carries the way and a status of "1" for success or "2" for failure. Event
        // "20" carries the way and the elapsed time.
        val map1: MutableMap<String, String> = LinkedHashMap()
        map1["way"] = openTypeId.toString()
        map1["status"] = if (success) "1" else "2"
        UmengManager.onEvent(this, "19", map1)
        val map2: MutableMap<String, String> = LinkedHashMap()
        map2["time"] = (System.currentTimeMillis() - openStartTime).toString()
        map2["way"] = openTypeId.toString()
        UmengManager.onEvent(this, "20", map2)
    }

    private fun requestPermissionAndOpenDoor() {
        // The callback handles each permission separately. A granted BLUETOOTH or
        // ACCESS_FINE_LOCATION can each reach checkLocationAndOpen, and the broadcastActive guard
        // keeps the second call from restarting the scan. A granted ACCESS_COARSE_LOCATION does
        // nothing here.
        AppUtils.checkPermissions(this, { permission ->
            if (permission.granted) {
                Logger.debug("asd", "checkPermissions granted  " + permission)
                if (permission.name == BLUETOOTH) {
                    if (BluetoothManager.isEnabled()) {
                        checkLocationAndOpen()
                    } else if (VkSPUtils.getInstance().getBooleanWithDefault(bleDialogSpKey, false).not()) {
                        requestEnableBluetooth()
                        VkSPUtils.getInstance().putBoolean(bleDialogSpKey, true)
                    }
                } else if (permission.name == ACCESS_FINE_LOCATION) {
                    checkLocationAndOpen()
                }
            } else {
                Logger.debug("asd", "checkPermissions granted  " + permission)
                // The toast shows only when the dialog reports a result. The flag is reset on
                // dismiss, so a later denial can show the dialog again.
                if (!permissionDialogShown) {
                    DialogUtil.showPermissionSettingsDialog(this, permission, object : DialogUtil.Callback2 {
                        override fun onResult(content: String) {
                            showToast("请打开相关权限，否则无法开门")
                        }

                        override fun onDismiss() {
                            permissionDialogShown = false
                        }

                    })
                    permissionDialogShown = true
                }
            }
        }, BLUETOOTH, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    }

    //开始蓝牙搜索附近的门禁
    fun scanDevice() {
        // Returns at once if a scan is already running, so overlapping broadcasts cannot start.
        if (scanning) return
        scanning = true
        setArrangeEnabled(false)

        // A fresh list for each scan, so matches never carry over from earlier scans.
        val scanResultList = ArrayList<AccessControlItem>()
        // Any previous scan is stopped before the new one starts.
        manager.stopScan()
        manager.startScan(object : ScanListenerAdapter() {
            override fun onError(exception: Throwable?) {
                super.onError(exception)
                Logger.debug(TAG, "onError: $exception")
                manager.stopScan()
                // A scan error is reported as a broadcast error with type 4 and code 10002. Type 4
                // is reported as way -1, and item is null, so no failure toast is shown.
                showOpenResult(
                    OpenResult.ERROR(
                        4,
                        NewBleException(10002, exception?.message)
                    ),
                    true
                )
                scanning = false
                // The extra toast appears only for this exact BleScanException reason.
                if (exception is BleScanException && exception.reason == 2147483646) {
                    ToastUtils.getInstance().show("蓝牙异常，请稍后再试！")
                }
            }

            override fun onFound(result: ScanDevice) {
                super.onFound(result)
                LogUtils.d(TAG, "onFound $result")
                // Only advertised names that match a known access item are kept. A missing rssi is
                // stored as 0.
                val device = manager.findItemByName(result.name)
                if (device != null) {
                    scanResultList.add(device.apply {
                        rssi = result.rssi ?: 0
                        showNear = true
                    })
                    LogUtils.d(TAG, "onFound add $device")
                }
            }

            override fun onScanEnd() {
                super.onScanEnd()
                LogUtils.d(TAG, "onScanEnd: ${GsonUtils.toJson(scanResultList)}")
                // With no match, a type 4 error with code 10001 resets the broadcast UI and clears
                // scanning.
                if (scanResultList.size == 0) {
                    showOpenResult(
                        OpenResult.ERROR(
                            4,
                            NewBleException(10001, "未发现指定设备")
                        ),
                        true
                    )
                    scanning = false
                } else {
                    // Strongest signal first. For example, -60 outranks -80, and an rssi stored as
                    // 0 would outrank both. scanning stays true until broadcastOpen finishes.
                    val matchList = scanResultList.sortedByDescending { it.rssi }
                    broadcastOpen(matchList.first())
                }
            }

            override fun onScanStart() {
                super.onScanStart()
            }

        })
    }

    private fun setupHelpLink(textView: TextView) {
        // The access type is read once, when the footer is set up. The span uses that value even
        // if the type changes later.
        val type = manager.getAccessType()
        val span = object : QMUITouchableSpan(
            ContextCompat.getColor(this, R.color.theme_fenvotra),
            ContextCompat.getColor(this, R.color.theme_fenvotra),
            ContextCompat.getColor(this, R.color.bg_second),
            ContextCompat.getColor(this, R.color.bg_second)
        ) {
            override fun onSpanClick(widget: View) {
                // The two flags follow from the type: type 1 gives false and true, type 2 gives
                // true and false, and type 3 gives true and true.
                AccessInfoActivity.start(
                    this@AccessNewPlusActivity,
                    type > 1,
                    type == 1 || type == 3
                )
            }
        }
        val str = "什么是手机开门?"
        val spanStr = SpannableString(str)
        // The span runs from index 3 up to, but not including, the last character.
        spanStr.setSpan(
            span,
            3,
            str.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spanStr
        // Without LinkMovementMethod the span's click would not be delivered.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }
            //这里需要注意的是，要监听蓝牙的开关状态，而不是请求的状态，两者是有区别的。
            // STATE_ON 和 STATE_OFF 即是打开和关闭的状态
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The default of 0 matches neither state below, so it and the intermediate
                    // turning-on and turning-off states are ignored.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            // Bluetooth coming on restarts the permission and open flow, then
                            // shows the broadcast layout.
                            requestPermissionAndOpenDoor()
                            updateBroadcastState(true)
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            updateBroadcastState(false)
                        }
                    }

                }
            }
        }
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Request code 2 is checked in onActivityResult by the actual location state, not by
        // resultCode.
        startActivityForResult(
            intent, 2
        )
    }

    private fun updateBroadcastState(bleOn: Boolean) {
        updateBroadcastLayout(bleOn)
    }

    private fun updateDeviceList(list: List<AccessControlItem>) {
        // The footer is added only once. Later list updates only swap the items and the header
        // visibility.
        adapter.setItems(list)
        text_list_header.setVisible(list.isNotEmpty())
        if (adapter.hasFooterLayout().not()) {
            val layout = layoutInflater.inflate(R.layout.access_extra_footer_layout, null)
            adapter.addFooterView(layout)
            setupHelpLink(layout.text_door_tips)
            val img_more = layout.img_more
            img_more.setVisible(true)
            img_more.setOnClickListener {
                // Toggles between the full and shortened list and swaps the icon to match.
                adapter.toggleShowAll()
                img_more.setImageResource(
                    ifElse(
                        adapter.getShowAll(),
                        R.drawable.ic_shrink,
                        R.drawable.ic_expand
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 3 follows the Bluetooth enable prompt, code 1 goes to checkLocationAndOpen, and
        // code 2 follows the location settings screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            manager.onBluetoothEnabled()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            checkLocationAndOpen()
        }
        // The settings screen's result code is not used. The open flow resumes only if location is
        // now on.
        if (requestCode == 2 && CommonUtil.isLocationEnabled(this)) {
            requestPermissionAndOpenDoor()
            updateBroadcastState(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending opens, the location request and the Bluetooth state receiver together.
        scope.cancel()
        locationUtil.release()
        unregisterReceiver(bluetoothReceiver)
    }

    override fun onResume() {
        super.onResume()
        // reportAdShown sends nothing unless adData is non-null and loaded is true.
        reportAdShown(adData)
    }

    private fun reportAdShown(ad: AdData?) {
        if (ad?.loaded == true) {
            val map: MutableMap<String, String> = HashMap()
            map["ad_id"] = ad.id.toString()
            UmengManager.onEvent(this, "100", map)
        }
    }

    private fun setArrangeEnabled(enable: Boolean) {
        // Disabled and greyed out while an open is in progress, so the list is not rearranged
        // mid-open.
        text_arrange.run {
            setViewEnabled(enable)
            setTextColor(
                ContextCompat.getColor(
                    this@AccessNewPlusActivity,
                    ifElse(
                        enable,
                        R.color.theme_fenvotra,
                        R.color.text_disabled
                    )
                )
            )
        }
    }

    private fun updateBroadcastUi(
        startBroadcast: Boolean,
        success: Boolean,
        multipleDoors: Boolean = false,
        deviceName: String = ""
    ) {
        // With Bluetooth unsupported or off, this returns before broadcastActive changes.
        if (!BluetoothManager.isSupported() || !BluetoothManager.isEnabled()) return

        // Avoid duplicate calls
        if (broadcastActive == startBroadcast) return
        // For example, a second start request while a broadcast is active returns above, so
        // scanDevice is not called twice.
        broadcastActive = startBroadcast

        layout_broadcast.run {
            // The layout cannot be tapped while a broadcast is running.
            isClickable = startBroadcast.not()
            val img: ImageView = broadcast_icon
            val tx: TextView = broadcast_text
            val retyrTx: TextView = broadcast_retry
            val imgRight: ImageView = image_arrow
            val animationView: View = this@AccessNewPlusActivity.animation_view
            val faresh: ImageView = image_refresh

            img.setVisible(startBroadcast)
            imgRight.setVisible(startBroadcast)
            faresh.setVisible(!startBroadcast)
            tx.setTextColor(
                getAttrColor(this@AccessNewPlusActivity,
                    if (startBroadcast) R.attr.text_white else R.attr.text_primary
                )
            )
            // The text is chosen by precedence: starting first, then success, then multipleDoors,
            // then the fallback. An empty deviceName uses the generic door wording.
            tx.text = when {
                startBroadcast -> "正在为您打开附近的门"
                success -> "${deviceName.ifEmpty { "附近的门" }}已为您打开"
                multipleDoors -> "附近有多个门禁，选择要开的门禁"
                else -> "附近无可开门禁，可选择下方门禁"
            }

            startBroadcast.runIfTrue {
                tx.text = "正在为您打开附近的门"
            }

            // The layout's rounded background is tinted one colour while broadcasting and white
            // otherwise.
            DrawableUtil.setRoundDrawableColor(this, Color.parseColor(if (startBroadcast) "#7B94C8" else "#FFFFFF"))
            val ad = imgRight.drawable as AnimationDrawable
            if (startBroadcast) {
                animationView.startSweepAnimation()
                ad.start()
            } else {
                animationView.stopSweepAnimation()
                ad.stop()
            }

        }

        // The layout is switched before the scan starts, so the running state is visible during
        // it.
        if (startBroadcast) {
            scanDevice()
        }
    }

    private fun checkLocationAndOpen() {
        if (!CommonUtil.isLocationEnabled(this)) {
            // With location off, confirming opens the settings screen. Its return is handled under
            // request code 2.
            DialogUtil.showConfirmDialog(this,
                "提示",
                "住这儿不能确定您的位置，可能当前定位信号较弱，或未开启定位，请到设置中开启",
                object : DialogUtil.Callback {
                    override fun onCancel() {

                    }

                    override fun onConfirm(ok: String) {
                        openLocationSettings()
                    }
                })
        } else {
            // Location and the broadcast scan run at the same time. The location result only
            // affects the navigation button.
            locate()
            Logger.info("asd", "locate  kaishi 开始")
            updateBroadcastUi(true, true)
        }
    }

    private fun broadcastOpen(d: AccessControlItem) {
        openStartTime = System.currentTimeMillis()
        scope.launch {
            // scanning is cleared only after showOpenResult, which is what makes reportOpenResult
            // report way 1 for this path.
            val result = manager.openDoor(d, false)
            showOpenResult(result, true, item = d)
            scanning = false
        }
    }

    internal fun showOpenResult(
        result: OpenResult,
        broadcast: Boolean = false,
        multipleDoors: Boolean = false,
        item: AccessControlItem? = null
    ) {
        // Every outcome re-enables the arrange control.
        setArrangeEnabled(true)
        when (result) {
            is OpenResult.SUCCESS -> {
                // On a broadcast success, the layout shows the item's description. Every success
                // then vibrates, reports, and opens the success screen, whose data extra is null
                // when there is no item.
                if (broadcast) {
                    val name = item?.describeItem()
                    updateBroadcastUi(false, true, false, name ?: "")
                }

                Shaker.vibrate(this, 1)
                reportOpenResult(true, result.type?.toInt() ?: -1)
                val intent = Intent(this, AccessOpenSuccessActivity::class.java)
                intent.putExtra("data", item?.describeItem())
                startActivity(intent)
            }

            is OpenResult.ERROR -> {
                // On a broadcast error, the failure toast appears only when an item was actually
                // tried. On a tap error, it is skipped only when multipleDoors is true.
                if (broadcast) {
                    updateBroadcastUi(false, false, multipleDoors, "")
                    if (item != null) {
                        ToastUtils.getInstance().show(
                            getString(R.string.open_door_failed_msg),
                            Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    if (!multipleDoors) {
                        ToastUtils.getInstance().show(
                            getString(R.string.open_door_failed_msg),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
                reportOpenResult(false, result.type?.toInt() ?: -1)
            }
        }
    }

    companion object {
        val TAG: String = AccessNewPlusActivity::class.java.simpleName
        /**
         * Stored preference key for the flag that limits the automatic Bluetooth enable prompt to
         * one showing.
         */
        private const val bleDialogSpKey = "SP_SHOW_BLE_DIALOG"
    }
}
