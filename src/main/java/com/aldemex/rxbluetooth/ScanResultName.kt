/*
 * Reduces a scan result to the MAC address string of its device.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * 从扫描结果中取出设备的字符串标识
 */
internal object ScanResultName : (ScanResult) -> String {
    override fun invoke(it: ScanResult): String {
        return it.bleDevice.macAddress
    }
}
