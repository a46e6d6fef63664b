/*
 * Runs Bluetooth door opening as suspending calls over RxAndroidBle, with all state held in one
 * process-wide object. init() creates the BLE client, and scans last 1.8 s and serve a single
 * named door, every door nearby, or a listener. connectToDevice() opens one shared link to
 * mRxBleDevice, and onFoundService() chooses characteristics and a command from the device's
 * advertised name. configDevice() then subscribes to notifications and writes, and
 * onNotificationReceived() reads the reply and tears the link down through triggerDisconnect().
 */
package com.aldemex.rxbluetooth

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.aldemex.rxbluetooth.bean.AuthDeviceModel
import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import com.aldemex.rxbluetooth.bean.ScanDevice
import com.aldemex.rxbluetooth.utils.RxBleLogUtils
import com.aldemex.rxbluetooth.utils.RxBleSpUtils
import com.aldemex.rxbluetooth.utils.RxBleUtils
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 蓝牙开门（新版）：持有 BLE 客户端。init 在门禁数据初始化时调用一次。
 * The coroutine form of RxBlueTooth's flow: scan (1.8 s), match the door, connect and discover,
 * write the open command and read the door's reply; the door and user are set in the m* fields.
 */
@SuppressLint("StaticFieldLeak")
object NewBlueTooth {

    const val TAG = "NewBlueTooth"

    /**
     * Characteristic UUIDs for each door family; VRD and VD doors use the same one for both notify
     * and write.
     */
    private const val PUYUN_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb"
    private const val SR_WRITE = "00001001-0000-1000-8000-00805f9b34fb"
    private const val SR_NOTIFY = "00001002-0000-1000-8000-00805f9b34fb"
    private const val XM_NOTIFY = "0000878b-0000-1000-8000-00805f9b34fb"
    private const val XM_WRITE = "0000878c-0000-1000-8000-00805f9b34fb"
    private const val JS_WRITE = "0000ffe7-0000-1000-8000-00805f9b34fb"
    private const val JS_NOTIFY = "0000ffe8-0000-1000-8000-00805f9b34fb"

    /**
     * Set by init() and passed to the per-house preference lookups.
     */
    private var context: Context? = null
    /**
     * Stays null until init(); until then scan() fails with code 10002.
     */
    private var rxBleClient: RxBleClient? = null

    /**
     * Read while opening: mDevID gives the advertised name to look for, mPropertyCode keys the
     * cached keys and index, the codes and account go into VD and JS commands, and mType is passed
     * into each OpenResult built here.
     */
    var mType: Int? = null
    var mDevID: String? = null
    var mProjCode: String = ""
    var mBuildingCode: String = ""
    var mPropertyCode: String = ""
    var mAccount: String = ""
    /**
     * The device that connectToDevice() links to; onFoundService() goes by its name.
     */
    var mRxBleDevice: RxBleDevice? = null

    /** Connect/discover, notification and write subscriptions of the current attempt. */
    var connectDiscoverPosabe = CompositeDisposable()
        /**
         * connectToDevice() replaces the container once it is disposed; triggerDisconnect() only
         * clears it, so it can still take new subscriptions.
         */
        private set
    private var scanDisposable: Disposable? = null
    /**
     * An emission here ends establishConnection through takeUntil, which drops the link for every
     * subscriber of the shared connection.
     */
    private val disconnectTrigger = PublishSubject.create<Boolean>()
    /**
     * Shared link of the current attempt; it is null after a disconnect, and configDevice() then
     * fails with 30005.
     */
    private var connection: Observable<RxBleConnection>? = null

    fun init(context: Context) {
        RxBleUtils.init(context)
        this.context = context
        rxBleClient = RxBleClient.create(context)
    }

    /**
     * True when the first character is a digit; null and empty give false.
     */
    fun isStartWithNumber(txt: String?) = !txt.isNullOrEmpty() && txt[0].isDigit()

    /** A scanned name is the door when it is the name the door id advertises under (see RxBlueTooth). */
    fun isMatchDevice(name: String?, devId: String?): Boolean {
        if (name.isNullOrBlank() || devId.isNullOrBlank()) return false
        val n = name.trim()
        val id = devId.trim()
        // For example, the id 12345 matches the name XM-12345; ids starting with virtual_dev or JS
        // all match one fixed name; any other id is compared case-insensitively after trimming.
        return when {
            id.startsWith("virtual_dev") || id.startsWith("JS") -> n == "JSST-BLE-ACS"
            isStartWithNumber(id) -> n == "XM-$id"
            else -> n.equals(id, ignoreCase = true)
        }
    }

    private fun scan(): Observable<ScanResult> {
        // Without init() the scan fails at once with code 10002.
        val client = rxBleClient ?: return Observable.error(NewBleException(10002, "蓝牙未初始化"))
        // Low-latency mode with an empty filter reports every advertising device, and takeUntil
        // completes the stream after 1.8 s.
        return client.scanBleDevices(
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build(),
            ScanFilter.Builder().build()
        ).takeUntil(Observable.timer(1_800, TimeUnit.MILLISECONDS))
    }

    /** 点对点：扫描指定设备（mDevID）并开门 */
    suspend fun internalOpenP2P(): OpenResult = suspendCancellableCoroutine { coroutine ->
        val scanList = ArrayList<ScanResult>()
        // A Ref holder lets the subscriber read the target name computed here.
        val internalId = Ref.ObjectRef<String>()
        val devId = mDevID ?: ""
        // Same rule as isMatchDevice, turned into the exact name to look for; a null mDevID gives
        // an empty target.
        internalId.element = when {
            devId.startsWith("virtual_dev") || devId.startsWith("JS") -> "JSST-BLE-ACS"
            isStartWithNumber(devId) -> "XM-$devId"
            else -> devId
        }
        // Ends any earlier scan, so only one scan subscription is held at a time.
        unSubScan()
        // distinct drops repeat reports of the same device, keyed by InternalOpenP2PNameSelector;
        // the coroutine goes only to the error and completion subscribers, and scanList is shared
        // between the filter and the completion action.
        scanDisposable = scan().distinct(InternalOpenP2PNameSelector)
            .subscribe(InternalOpenP2PFilter(internalId, scanList), InternalOpenP2PError(coroutine),
                InternalOpenP2PAction(coroutine, scanList))
    }

    /** 广播：扫描附近所有门禁设备，连接信号最强的一台开门 */
    suspend fun internalOpenAll(): OpenResult = suspendCancellableCoroutine { coroutine ->
        val scanList = ArrayList<ScanResult>()
        unSubScan()
        // Same scan and de-duplication as the point-to-point path, but the filter gets no target
        // name, only the list.
        scanDisposable = scan().distinct(InternalOpenP2PNameSelector)
            .subscribe(InternalOpenAllFilter(scanList), InternalOpenAllError(coroutine),
                InternalOpenAllAction(coroutine, scanList))
    }

    fun unSubScan() {
        // A second call finds scanDisposable null and does nothing.
        scanDisposable?.dispose()
        scanDisposable = null
    }

    fun stopScan() = unSubScan()

    /** Scans the doors nearby, each device reported once (by address) to the listener, then the end. */
    fun startScan(listener: ScanListener) {
        unSubScan()
        // onScanStart fires before subscribing, even when scan() then fails at once because init()
        // was never called.
        listener.onScanStart()
        scanDisposable = scan().distinct(InternalOpenP2PNameSelector)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                listener.onFound(ScanDevice().apply {
                    name = result.bleDevice.name
                    macAddress = result.bleDevice.macAddress
                    rssi = result.rssi
                    timestamp = result.timestampNanos
                    rawBleDevice = result.bleDevice
                })
            }, { listener.onError(it) }, { listener.onScanEnd() })
    }

    fun triggerDisconnect() {
        // The trigger ends the link first, then the subscriptions are cleared; clear() keeps the
        // container reusable, where dispose() would not.
        disconnectTrigger.onNext(true)
        connectDiscoverPosabe.clear()
        connection = null
    }

    /** Connects to mRxBleDevice and discovers its services; the link stays up until triggerDisconnect. */
    suspend fun connectToDevice(): ConnectResult = suspendCancellableCoroutine { coroutine ->
        val device = mRxBleDevice
        // With no device, the call returns ConnectResult.ERROR 20002 instead of throwing.
        if (device == null) {
            coroutine.resumeWith(Result.success(ConnectResult.ERROR(NewBleException(20002, "未找到相应设备"))))
            return@suspendCancellableCoroutine
        }
        // A disposed container disposes anything added to it, so a fresh one is made.
        if (connectDiscoverPosabe.isDisposed) connectDiscoverPosabe = CompositeDisposable()
        // autoConnect is false; takeUntil ties the link to triggerDisconnect, and
        // replay(1).refCount() shares one connection among the discovery, notify and write
        // subscriptions while any of them stays subscribed.
        val shared = device.establishConnection(false).takeUntil(disconnectTrigger).replay(1).refCount()
        // Kept so that configDevice() writes over this same link.
        connection = shared
        connectDiscoverPosabe.add(
            shared.flatMapSingle(ConnectionServicesRequest).subscribe(
                ConnectionSuccessHandler(coroutine), ConnectionErrorHandler(coroutine),
                ConnectionNotFoundAction(coroutine)
            )
        )
    }

    /** Picks the door's characteristics and command by its advertised name, then writes it. */
    suspend fun onFoundService(services: RxBleDeviceServices): OpenResult =
        suspendCancellableCoroutine { coroutine ->
            CoroutineScope(coroutine.context).launch {
                // A null device gives an empty name, which falls through to the not-found error.
                val name = mRxBleDevice?.name ?: ""
                // Order matters: VRD is tested before VD because every VRD name also starts with
                // VD.
                when {
                    name.startsWith("VRD") -> onFoundServiceTimeout(coroutine, services,
                        UUID.fromString(PUYUN_UUID), UUID.fromString(PUYUN_UUID), vrdInputBytes())
                    name.startsWith("VD") -> onFoundServiceTimeout(coroutine, services,
                        UUID.fromString(PUYUN_UUID), UUID.fromString(PUYUN_UUID),
                        RxBlueTooth.getInstance().getSendData(mProjCode, mBuildingCode, mPropertyCode, mAccount))
                    name.startsWith("JS") -> onFoundServiceTimeout(coroutine, services,
                        UUID.fromString(JS_NOTIFY), UUID.fromString(JS_WRITE),
                        RxBlueTooth.getInstance().getSendData(mProjCode, mBuildingCode, "", mPropertyCode, "", mAccount))
                    name.startsWith("XM") -> {
                        // 西墨：秘钥按设备号（去掉 "XM-"）取
                        val key = deviceKey(name.substring(3))
                        // Three outcomes: no cached key, a key that does not decode to text, or
                        // decoded hex text that is sent as the command.
                        val hex = decodeKey(key)
                        when {
                            key.isEmpty() -> onFoundServiceNotifyFirst(coroutine)
                            hex == null -> requestNotificationKey(coroutine)
                            else -> onFoundServiceTimeout(coroutine, services, UUID.fromString(XM_NOTIFY),
                                UUID.fromString(XM_WRITE), DataHelper.getInstance().hexToBytes(hex))
                        }
                    }
                    name.startsWith("SR") -> {
                        // SR keys are looked up by the whole trimmed name, whereas XM keys drop
                        // the prefix.
                        val key = deviceKey(name.trim())
                        val hex = decodeKey(key)
                        when {
                            key.isEmpty() -> onFoundServiceNotifySecond(coroutine)
                            hex == null -> requestNotificationKeyAgain(coroutine)
                            else -> onFoundServiceTimeout(coroutine, services, UUID.fromString(SR_NOTIFY),
                                UUID.fromString(SR_WRITE), DataHelper.getInstance().hexToBytes(hex))
                        }
                    }
                    name.startsWith("GEM") -> {
                        // GEM uses one stored hex key that is not tied to the house and is not
                        // Base64-decoded.
                        val key = RxBleSpUtils.get(context, "ble_gem_device", "") as String
                        if (key.isEmpty()) onFoundServiceNotifyThird(coroutine)
                        else onFoundServiceTimeout(coroutine, services, UUID.fromString(SR_NOTIFY),
                            UUID.fromString(SR_WRITE), DataHelper.getInstance().hexToBytes(key))
                    }
                    else -> coroutine.resumeWith(Result.success(
                        OpenResult.ERROR(mType, NewBleException(20002, "未找到相应设备"))))
                }
            }
        }

    /** Sets up the notification, writes the command and waits for the door's reply. */
    suspend fun configDevice(services: RxBleDeviceServices, notify: UUID?, write: UUID?, ar: ByteArray?): OpenResult =
        suspendCancellableCoroutine { coroutine ->
            val conn = connection
            // If any input is missing, the call resumes with 30005 before subscribing.
            if (conn == null || notify == null || write == null || ar == null) {
                coroutine.resumeWith(Result.success(OpenResult.ERROR(mType, NewBleException(30005, "通信异常"))))
                return@suspendCancellableCoroutine
            }
            RxBleLogUtils.d(TAG, "configDevice: ${services.bluetoothGattServices.size} services")
            // The notify subscription is made first and passes data to NotifyDataHandler, which
            // holds the coroutine.
            connectDiscoverPosabe.add(conn.flatMap(NotifyConnectionSetup(notify)).flatMap(NotifyPassThrough)
                .subscribe(NotifyDataHandler(coroutine), NotifyErrorHandler(coroutine)))
            // The write uses only the first emitted connection; WriteSuccessLogger gets no
            // coroutine, so a successful write by itself does not resume the call.
            connectDiscoverPosabe.add(conn.firstOrError().flatMap(WriteRequest(write, ar))
                .subscribe(WriteSuccessLogger, WriteErrorHandler(coroutine)))
        }

    /** Reads the door's reply (rules of RxBlueTooth.onNotificationReceived) and ends the link. */
    fun onNotificationReceived(bytes: ByteArray): OpenResult {
        // Disconnects before parsing, so the link ends whatever the reply says.
        triggerDisconnect()
        val hex = RxBleUtils.bytesToHexString(bytes) ?: ""
        RxBleLogUtils.e(TAG, "onNotificationReceived: $hex")
        // A null result means no rule matched and gives code 30002; false gives 30001.
        var opened: Boolean? = null
        var message = "开门失败"
        // The first match wins: 44bb opens; aa with bb goes to CommandValue parsing; ac opens only
        // on exactly ac01c8; any other bb is a format error.
        when {
            hex.contains("44bb") -> opened = true
            hex.contains("aa") && hex.contains("bb") -> {
                CommandValue.trims(bytes)
                // Only command 03 sets a result: status 01 opens, and 02 adds the permission
                // message.
                if (CommandValue.Command == "03") {
                    opened = CommandValue.Status == "01"
                    if (CommandValue.Status == "02") message = "开门权限错误"
                }
            }
            hex.contains("ac") -> {
                opened = hex == "ac01c8"
                if (!opened) message = "开门权限错误"
            }
            hex.contains("bb") -> {
                opened = false
                message = "返回开门结果数据格式错误"
            }
        }
        // Overrides the rules above when the hex, read as text, contains VBDC: byte 6 equal to
        // zero means opened, and the size check guards that index.
        if (RxBleUtils.hexStringToString(hex).contains("VBDC") && bytes.size >= 7) {
            opened = bytes[6].toInt() == 0
        }
        return if (opened == true) {
            OpenResult.SUCCESS(mType, mRxBleDevice?.let { d ->
                ScanDevice().apply { name = d.name; macAddress = d.macAddress; rawBleDevice = d }
            })
        } else {
            OpenResult.ERROR(mType, NewBleException(if (opened == null) 30002 else 30001, message))
        }
    }

    /**
     * Returns the devPwd of the first entry whose devId matches in the per-house cached JSON;
     * empty when nothing is cached, the JSON parses to null, or no entry matches.
     */
    private fun deviceKey(devId: String): String {
        val cached = RxBleSpUtils.get(context, "ble_xm_sr_device$mPropertyCode", "") as String
        if (TextUtils.isEmpty(cached)) return ""
        val model = GsonImpl().fromJson(cached, AuthDeviceModel::class.java) ?: return ""
        return model.data?.firstOrNull { it.devId == devId }?.devPwd ?: ""
    }

    /**
     * Decodes Base64 to UTF-8 text that is then used as hex; malformed Base64 or an empty result
     * gives null.
     */
    private fun decodeKey(key: String): String? = try {
        String(Base64.decode(key), Charsets.UTF_8).takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    /** 普云 VRD: AA 03 len index.. 01 01 BB, the index cached per house. */
    private fun vrdInputBytes(): ByteArray {
        val text = RxBleSpUtils.get(context, "ble_vrd_device$mPropertyCode", "") as String
        // A missing or non-numeric cached index becomes 0.
        val index = text.toIntOrNull() ?: 0
        var hex = Integer.toHexString(index)
        // Pads to whole bytes and, below 256, adds a zero byte, so 5 becomes 0005 and 300 becomes
        // 012c.
        if (hex.length % 2 != 0) hex = "0$hex"
        if (index < 256) hex = "00$hex"
        val applet = RxBleUtils.hexStrToByte(hex)
        // Frame is AA 03, the index length, the index bytes, then 01 01 BB; index 5 gives AA 03 02
        // 00 05 01 01 BB.
        return byteArrayOf(0xAA.toByte(), 3, applet.size.toByte()) + applet + byteArrayOf(1, 1, 0xBB.toByte())
    }
}
