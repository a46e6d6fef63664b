package com.aldemex.rxbluetooth

import android.annotation.SuppressLint
import android.content.Context
import com.aldemex.rxbluetooth.utils.RxBleUtils
import com.polidea.rxandroidble2.RxBleClient

/**
 * 蓝牙开门（新版）：持有 BLE 客户端。init 在门禁数据初始化时调用一次。
 */
@SuppressLint("StaticFieldLeak")
object NewBlueTooth {

    const val TAG = "NewBlueTooth"

    private var context: Context? = null
    private var rxBleClient: RxBleClient? = null

    fun init(context: Context) {
        RxBleUtils.init(context)
        this.context = context
        rxBleClient = RxBleClient.create(context)
    }
}
