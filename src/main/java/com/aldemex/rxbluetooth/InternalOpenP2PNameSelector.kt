/*
 * Maps each scan result to its device's MAC address.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult

internal object InternalOpenP2PNameSelector : (ScanResult) -> String {
    override fun invoke(it: ScanResult): String {
        return it.bleDevice.macAddress
    }
}
