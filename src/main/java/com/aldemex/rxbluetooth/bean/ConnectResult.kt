/*
 * Models a connection outcome as either the discovered device services or an optional error.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep
import com.polidea.rxandroidble2.RxBleDeviceServices

@Keep
sealed class ConnectResult {
    data class SUCCESS(val service: RxBleDeviceServices) : ConnectResult()
    data class ERROR(val exception: NewBleException?) : ConnectResult()
}
