/*
 * Holds mutable, nullable details of one scanned device, all starting null; the class is open for
 * subclassing.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep
import com.polidea.rxandroidble2.RxBleDevice

@Keep
open class ScanDevice {
    var name: String? = null
    var macAddress: String? = null
    var rssi: Int? = null
    var timestamp: Long? = null
    /**
     * Library device handle kept next to the plain fields; toString prints it too.
     */
    var rawBleDevice: RxBleDevice? = null
    override fun toString(): String {
        return "ScanDevice(name=$name, macAddress=$macAddress, rssi=$rssi, timestamp=$timestamp, rawBleDevice=$rawBleDevice)"
    }
}
