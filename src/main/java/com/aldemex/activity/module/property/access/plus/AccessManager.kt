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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 门禁 vm：开门码（二维码）的加载、刷新与缓存。
 */
class AccessManager {

    private val scope = MainScope()
    private val rxManager = RxManager()
    private val qrcodeData = MutableLiveData<String>()

    /**
     * The open-door code; the first call starts loading it. A failed load with no cached code
     * posts null, which the QR view shows as its retry state.
     */
    fun getQrcodeData(): LiveData<String> {
        if (qrcodeData.value == null) refreshQrcode()
        return qrcodeData
    }

    fun refreshQrcode() {
        scope.launch {
            qrcodeData.value = try {
                loadQrcode()
            } catch (e: Throwable) {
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

    private val accessApi: AccessApiService
        get() = HttpManager.getInstance().create(AccessApiService::class.java)

    /** The Yunding doors (the list the door screen loads as type "yunding"). */
    suspend fun fetchYunding(): ChannelResult<AccessControlItem.YD> = suspendCancellableCoroutine { continuation ->
        rxManager.add(accessApi.getYundingAccessControlsNew("yunding"), YundingDeviceListSubscriber(continuation))
    }

    /** The Easygo (Ruiyixing) doors of the houses of the main house's project, each given its house's codes. */
    suspend fun fetchRuiyixing(): ChannelResult<AccessControlItem.Easygo> = suspendCancellableCoroutine { continuation ->
        val project = ZZEContext.getInstance().mainHouse?.projectCode ?: ""
        val doors = HttpManager.getInstance().create(UserApiService::class.java).getHousesByProject(project)
            .flatMap { houses ->
                val body = houses.getData().orEmpty().map { HouseBody(it.buildingCode, it.houseCode, it.projectCode) }
                val matcher = EasygoHouseMatcher(houses.getData())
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

    fun qrCacheStore(): QrCacheStore = QrCacheStore

    fun qrCacheKey(): String = "access_qrcode"

    /** The last open-door code of the current user, kept for when a refresh fails. */
    object QrCacheStore {
        fun get(key: String): String? = VkSPUtils.getUserInstance().getString(key)

        fun put(key: String, value: String) = VkSPUtils.getUserInstance().putString(key, value)
    }
}
