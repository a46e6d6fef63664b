/*
 * Loads the open-door QR code and the doors of three channels (Yunding, Easygo, Wanrui) and opens
 * them by network or Bluetooth. Rx requests go through one RxManager and are turned into suspend
 * calls by suspendCancellableCoroutine with subscribers that resume the continuation; results are
 * published through LiveData from MainScope. refreshList merges the channels, orders favourites
 * and derives accessType, which getMode and getAccessType return; findItemByName searches the same
 * list. A location stored by updateLocation is sent with Yunding opens.
 */
package com.aldemex.activity.module.property.access.plus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.property.model.apiservice.AccessApiService
import com.aldemex.rxbluetooth.bean.OpenResult
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.util.VkSPUtils
import com.aldemex.activity.App
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.model.response.AccessItemData
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.rxbluetooth.GsonImpl
import com.aldemex.rxbluetooth.HttpHelperListener
import com.aldemex.rxbluetooth.NewBlueTooth
import com.aldemex.rxbluetooth.RxBlueTooth
import com.aldemex.rxbluetooth.ScanListener
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.RemoteOpenBean
import com.dalvoza.vrble.VrBlueTooth
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 门禁 vm：开门码（二维码）的加载、刷新与缓存。
 */
class AccessManager {

    /**
     * Main-dispatcher scope, so LiveData values can be set directly in its coroutines.
     */
    private val scope = MainScope()
    private val rxManager = RxManager()
    private val qrcodeData = MutableLiveData<String>()

    /**
     * The open-door code; the first call starts loading it. A failed load with no cached code
     * posts null, which the QR view shows as its retry state.
     */
    fun getQrcodeData(): LiveData<String> {
        // A failed load also leaves null, so the next call after a failure loads again.
        if (qrcodeData.value == null) refreshQrcode()
        return qrcodeData
    }

    fun refreshQrcode() {
        scope.launch {
            qrcodeData.value = try {
                loadQrcode()
            } catch (e: Throwable) {
                // Any throwable from the load becomes null rather than reaching the scope.
                null
            }
        }
    }

    private suspend fun loadQrcode(): String = suspendCancellableCoroutine { continuation ->
        val api = HttpManager.getInstance().create(ChaosApiService::class.java)
        rxManager.add(api.getYmtCodeNew(), QrcodeSubscriber(continuation, this))
    }

    /** One channel's doors, and whether they could be fetched (a failed fetch gives none). */
    data class ChannelResult<T>(val success: Boolean, val devices: List<T>)

    /**
     * A getter, so HttpManager is asked for the service at each use.
     */
    private val accessApi: AccessApiService
        get() = HttpManager.getInstance().create(AccessApiService::class.java)

    /** The Yunding doors (the list the door screen loads as type "yunding"). */
    suspend fun fetchYunding(): ChannelResult<AccessControlItem.YD> = suspendCancellableCoroutine { continuation ->
        rxManager.add(accessApi.getYundingAccessControlsNew("yunding"), YundingDeviceListSubscriber(continuation))
    }

    /** The Easygo (Ruiyixing) doors of the houses of the main house's project, each given its house's codes. */
    suspend fun fetchRuiyixing(): ChannelResult<AccessControlItem.Easygo> = suspendCancellableCoroutine { continuation ->
        val project = ZZEContext.getInstance().mainHouse?.projectCode ?: ""
        // With no main house the project code sent is empty.
        val doors = HttpManager.getInstance().create(UserApiService::class.java).getHousesByProject(project)
            .flatMap { houses ->
                val body = houses.getData().orEmpty().map { HouseBody(it.buildingCode, it.houseCode, it.projectCode) }
                // The matcher is built from the same houses, so each returned door can be given
                // its house's codes.
                val matcher = EasygoHouseMatcher(houses.getData())
                // The houses' building, house and project codes are sent as the request body, and
                // each reply passes through the matcher.
                accessApi.getEasyGoAccessControlsNewByProject(HttpUtil.objectToJsonBody(body)).map { matcher(it) }
            }
        rxManager.add(doors, EasygoDeviceSubscriber(continuation))
    }

    /** Opens an Easygo door through the backend, by its device code. */
    suspend fun openEasygoByNet(deviceCode: String?): OpenResult = suspendCancellableCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        val open = accessApi.openEasygoControl(mapOf<String, Any>("device_code" to (deviceCode ?: "")))
            as io.reactivex.Observable<com.aldemex.libvanke.net.HttpResultNew<Any?>>
        rxManager.add(open, EasygoByNetSubscriber(continuation))
    }

    // ---- the door list of the new door screens (AccessNewActivity, AccessNewPlusActivity) ----

    private val accessList = MutableLiveData<List<AccessControlItem>>()
    /**
     * 0 until the first refresh completes.
     */
    private var accessType = 0
    /**
     * Set only by updateLocation; read by Yunding opens.
     */
    private var locationResult: LocationResult? = null

    /** The doors of the configured channels, favourites first in their saved order; the first call loads them. */
    fun getAccessList(): LiveData<List<AccessControlItem>> {
        if (accessList.value == null) refreshList()
        return accessList
    }

    fun refreshList() {
        scope.launch {
            // The config LiveData's value is preferred; ConfigModule.accessConfig is the fallback
            // when it has none.
            val config = ConfigModule.accessConfigLiveData.value ?: ConfigModule.accessConfig
            // A null channel result adds no doors.
            val (easygo, wanrui, yunding) = loadAuthDeviceList(config)
            val list = ArrayList<AccessControlItem>()
            // Before sorting, doors sit in the order Yunding, Easygo, Wanrui.
            yunding?.devices?.let { list.addAll(it) }
            easygo?.devices?.let { list.addAll(it) }
            wanrui?.devices?.let { list.addAll(it) }
            // Favourites are fetched only after all three channels have been loaded, inside the
            // same coroutine.
            val favorites = suspendCancellableCoroutine<List<Favorite>> { continuation ->
                rxManager.add(accessApi.getFavoriteDevices(), FavoriteDevicesSubscriber(continuation))
            }
            // A favourite of channel T and device D gives the key T_D, compared with favoriteKey
            // of each door.
            val order = favorites.map { "${it.channel}_${it.deviceId}" }
            list.forEach { it.favorite = order.contains(favoriteKey(it)) }
            // Favourites sort by their index in the saved order and other doors by Int.MAX_VALUE,
            // so they come last; ties follow AuthDeviceComparator. Saved order [B, A] with a
            // further door C gives B, A, C.
            list.sortWith(compareBy<AccessControlItem> { order.indexOf(favoriteKey(it)).let { i -> if (i < 0) Int.MAX_VALUE else i } }
                .then(AuthDeviceComparator<AccessControlItem>()))
            // accessType is updated before the list is published, so an observer reading getMode
            // sees the matching value.
            accessType = computeAccessType(list)
            accessList.value = list
        }
    }

    /**
     * Built from the same type and unique code that saveOrder passes to Favorite, so saved
     * favourites match on the next refresh.
     */
    private fun favoriteKey(item: AccessControlItem) = "${item.type}_${item.getUniqueDeviceCode()}"

    /** 1: doors open by network only, 2: by Bluetooth only, 3: both, 0: none (as AccessDataManager.computeAccessType). */
    private fun computeAccessType(list: List<AccessControlItem>): Int {
        val net = list.any { it.canNet() }
        // A door counts for Bluetooth unless it is network-only; an Easygo door also needs
        // bluetooth equal to 1.
        val ble = list.any { !it.onlyNet() && (it !is AccessControlItem.Easygo || it.bluetooth == 1) }
        // One network door plus one Bluetooth-capable door gives 3; the Bluetooth-capable door
        // alone gives 2.
        return when {
            net && ble -> 3
            ble -> 2
            net -> 1
            else -> 0
        }
    }

    fun getMode(): Int = accessType

    fun getAccessType(): Int = accessType

    /** Keeps the order the user arranged (favourites of the backend's sort list). */
    fun saveOrder(items: List<AccessControlItem>) {
        // The order sent is the order of items; only the doors passed in are sent.
        val favorites = items.map { Favorite(it.type, it.getUniqueDeviceCode()) }
        scope.launch {
            // A throwable counts as not saved.
            val saved = try {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    @Suppress("UNCHECKED_CAST")
                    rxManager.add(accessApi.setFavoriteDevices(favorites) as io.reactivex.Observable<com.aldemex.libvanke.net.HttpResultNew<Any>>,
                        SetFavoriteSubscriber(continuation))
                }
            } catch (e: Throwable) {
                false
            }
            // An order that was not kept gives way to the stored one, so the list shows what the backend has.
            if (!saved) refreshList()
        }
    }

    /**
     * Enabling Bluetooth reloads the whole list.
     */
    fun onBluetoothEnabled() = refreshList()

    fun updateLocation(result: LocationResult?) {
        locationResult = result
    }

    fun getLocationResult(): LocationResult? = locationResult

    /** A scan of the doors nearby (the Bluetooth advertisements), reported to the listener. */
    fun startScan(listener: ScanListener) = NewBlueTooth.startScan(listener)

    fun stopScan() = NewBlueTooth.stopScan()

    /** The listed door that advertises under this name (an Easygo door under its VrBlueTooth name). */
    fun findItemByName(name: String?): AccessControlItem? = accessList.value?.firstOrNull {
        // An Easygo door matches when it has a device code and the trimmed name equals
        // VrBlueTooth's name for that code; other doors use NewBlueTooth.isMatchDevice. The first
        // match in list order wins, so a favourite comes before a later door.
        if (it is AccessControlItem.Easygo) it.deviceCode != null && name?.trim() == VrBlueTooth.bleName(it.deviceCode)
        else NewBlueTooth.isMatchDevice(name, it.getUniqueDeviceCode())
    }

    /**
     * The choice of channel and method is left to openItemDoor, given this manager.
     */
    suspend fun openDoor(item: AccessControlItem, bleFirst: Boolean = true): OpenResult = openItemDoor(item, this, bleFirst)

    suspend fun openYundingDoor(item: AccessControlItem.YD): OpenResult = suspendCancellableCoroutine { continuation ->
        val params = HashMap<String, Any>()
        params["uuid"] = item.uuid ?: ""
        // Coordinates are added only after updateLocation stored a result; a null uuid is sent as
        // an empty string.
        locationResult?.let {
            params["user_longitude"] = it.longitude
            params["user_latitude"] = it.latitude
        }
        @Suppress("UNCHECKED_CAST")
        rxManager.add(accessApi.openAccessControl(params) as io.reactivex.Observable<com.aldemex.libvanke.net.HttpResultNew<Any?>>,
            OpenYdSubscriber(continuation))
    }

    /** Bluetooth-only doors by Bluetooth, network-only ones by network, others both ways at once (the first success wins). */
    suspend fun openEasygoDoor(item: AccessControlItem.Easygo, bleFirst: Boolean): OpenResult {
        // Order of checks: a Bluetooth-only door goes by Bluetooth, then bluetooth other than 1
        // means network only; only a door passing both checks tries both ways.
        if (item.onlyBle()) return openEasygoBleSide(this, item)
        if (item.bluetooth != 1) return openEasygoNetSide(this, item)
        return coroutineScope {
            val errors = Ref.ObjectRef<String>().apply { element = "" }
            // The non-preferred side runs in async while the preferred one runs here;
            // coroutineScope returns only after the async side ends or is cancelled.
            val other = async { if (bleFirst) openEasygoNetSide(this@AccessManager, item) else openEasygoBleSide(this@AccessManager, item) }
            val first = if (bleFirst) openEasygoBleSide(this@AccessManager, item) else openEasygoNetSide(this@AccessManager, item)
            // When awaitFinalResult yields null, the error 40007 carries the text collected in
            // errors, which starts empty.
            awaitFinalResult(other, errors, first) ?: OpenResult.ERROR(2, NewBleException(40007, errors.element))
        }
    }

    /** The app's own Bluetooth open of an Easygo door (VrBlueTooth), for the main house. */
    suspend fun openEasygoBle(item: AccessControlItem.Easygo): OpenResult = suspendCancellableCoroutine { continuation ->
        val house = ZZEContext.getInstance().mainHouse
        val user = ZZEContext.getInstance().userInfo
        // A missing house or user fails at once with 10003, before Bluetooth is touched.
        if (house == null || user == null) {
            continuation.resume(OpenResult.ERROR(2, NewBleException(10003, "蓝牙开门失败")))
            return@suspendCancellableCoroutine
        }
        // The SDK is initialised with the application before each open.
        VrBlueTooth.getInstance().init(App.getInstance())
        // The door's own codes are preferred and the main house's fill in its nulls; the callback
        // resumes only while the continuation is active.
        VrBlueTooth.getInstance().openDoor(item.projectCode ?: house.projectCode, item.buildingCode ?: house.buildingCode, "",
            item.houseCode ?: house.code, "", user.mobile, user.fullname, item.deviceCode) { success ->
            if (continuation.isActive) continuation.resume(
                if (success) OpenResult.SUCCESS(2, null) else OpenResult.ERROR(2, NewBleException(40008, "睿易行蓝牙开门异常")))
        }
    }

    /** A Wanrui door: by Bluetooth (the device advertises its id) and, where it opens remotely, by network too. */
    suspend fun openWirelessDoor(item: AccessControlItem.WR, bleFirst: Boolean): OpenResult {
        val house = ZZEContext.getInstance().mainHouse
        val user = ZZEContext.getInstance().userInfo
        // Both flows are cold: Bluetooth emits only when openType is not 1, network only when the
        // door can open by network and house and user exist. A door meeting neither condition
        // emits nothing.
        val ble = flow { if (item.openType != 1) emit(openWrBle(item)) }
        val net = flow { if (item.canNet() && house != null && user != null) emit(openWrByNet(item, house, user)) }
        val tag = Ref.ObjectRef<String>().apply { element = "" }
        // merge collects both flows at once; bleFirst only decides which is listed first.
        val merged = if (bleFirst) merge(ble, net) else merge(net, ble)
        return suspendCancellableCoroutine { continuation ->
            scope.launch {
                openWRBothCollect(merged, continuation, tag)
                // Reached once collecting ends; if nothing resumed the continuation, the open
                // fails with 40003 and tag's text. The collection runs in the manager's scope, not
                // the caller's.
                if (continuation.isActive) continuation.resume(OpenResult.ERROR(3, NewBleException(40003, tag.element)))
            }
        }
    }

    private suspend fun openWrBle(item: AccessControlItem.WR): OpenResult {
        val house = ZZEContext.getInstance().mainHouse
        // The door's and house's values are put in NewBlueTooth's fields right before
        // internalOpenP2P; a missing house or user leaves empty strings.
        NewBlueTooth.mType = item.openType
        NewBlueTooth.mDevID = item.devId
        NewBlueTooth.mProjCode = house?.projectCode.orEmpty()
        NewBlueTooth.mBuildingCode = house?.buildingCode.orEmpty()
        NewBlueTooth.mPropertyCode = house?.code.orEmpty()
        NewBlueTooth.mAccount = ZZEContext.getInstance().userInfo?.mobile.orEmpty()
        return NewBlueTooth.internalOpenP2P()
    }

    private suspend fun openWrByNet(item: AccessControlItem.WR, house: UserHouse, user: UserInfo): OpenResult =
        suspendCancellableCoroutine { continuation ->
            RxBlueTooth.getInstance().remoteOpen(item.devId, user.mobile, user.fullname, house.projectCode, house.buildingCode,
                house.code, UUID.randomUUID().toString().replace("-", ""), object : HttpHelperListener {
                    override fun onBefore() {}
                    override fun onAfter() {}
                    // A transport error gives the same 40003 error as a rejected reply.
                    override fun onError() {
                        if (continuation.isActive) continuation.resume(OpenResult.ERROR(1, NewBleException(40003, "万睿远程开门异常")))
                    }

                    override fun onResponse(json: String?) {
                        // Only a reply whose code is "0" succeeds; a reply that parses to null
                        // fails.
                        val ok = GsonImpl().fromJson(json, RemoteOpenBean::class.java)?.code == "0"
                        if (continuation.isActive) continuation.resume(
                            if (ok) OpenResult.SUCCESS(1, null) else OpenResult.ERROR(1, NewBleException(40003, "万睿远程开门异常")))
                    }
                })
        }

    /** The Wanrui doors the user may open (the door SDK's device list for the main house). */
    suspend fun fetchAuthDevices(): List<AccessControlItem.WR>? = suspendCancellableCoroutine { continuation ->
        rxManager.add(AccessDataManager.getInstance().fetchAuthDevices(), object : RxSubscriber<List<AccessItemData>>() {
            override fun isHandleError(throwable: Throwable?) = false
            override fun isShowToast() = false
            override fun onFail(throwable: Throwable?) {
                // Failure resumes with null, which fetchWanrui reports as an unsuccessful channel.
                if (continuation.isActive) continuation.resume(null)
            }

            override fun onSuccess(t: List<AccessItemData>?) {
                continuation.resume(t.orEmpty().map {
                    val wr = it.wrData
                    // Each door takes devId, name and openType from the item's wrData, with null
                    // as the third argument.
                    AccessControlItem.WR(wr.devId, wr.name, null, wr.openType)
                })
            }
        })
    }

    /**
     * null gives success false with no doors; an empty list that did arrive counts as success.
     */
    suspend fun fetchWanrui(): ChannelResult<AccessControlItem.WR> =
        fetchAuthDevices().let { ChannelResult(it != null, it.orEmpty()) }

    fun qrCacheStore(): QrCacheStore = QrCacheStore

    /**
     * A fixed key; the store under it is the user-specific preferences instance.
     */
    fun qrCacheKey(): String = "access_qrcode"

    /** The last open-door code of the current user, kept for when a refresh fails. */
    object QrCacheStore {
        fun get(key: String): String? = VkSPUtils.getUserInstance().getString(key)

        fun put(key: String, value: String) = VkSPUtils.getUserInstance().putString(key, value)
    }
}
