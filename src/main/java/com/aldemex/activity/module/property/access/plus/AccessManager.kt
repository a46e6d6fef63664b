package com.aldemex.activity.module.property.access.plus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aldemex.activity.common.apiservice.ChaosApiService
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

    fun qrCacheStore(): QrCacheStore = QrCacheStore

    fun qrCacheKey(): String = "access_qrcode"

    /** The last open-door code of the current user, kept for when a refresh fails. */
    object QrCacheStore {
        fun get(key: String): String? = VkSPUtils.getUserInstance().getString(key)

        fun put(key: String, value: String) = VkSPUtils.getUserInstance().putString(key, value)
    }
}
