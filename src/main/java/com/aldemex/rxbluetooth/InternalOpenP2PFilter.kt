/*
 * Per-result scan callback for the point-to-point flow that appends each result whose device
 * matches the requested id.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult
import com.aldemex.rxbluetooth.utils.RxBleLogUtils
import kotlin.jvm.internal.Ref

internal class InternalOpenP2PFilter(
    private val internalId: Ref.ObjectRef<String>,
    private val scanList: ArrayList<ScanResult>
) : (ScanResult?) -> Unit {

    override fun invoke(scanResult: ScanResult?) {
        scanResult?.run {
            val filterList = scanList
            // Devices without a name are matched by MAC address instead.
            val filterName = this.bleDevice.name ?: this.bleDevice.macAddress
            RxBleLogUtils.d(NewBlueTooth.TAG, "scan device:$filterName")

            // The id is read from the ref on each call, so a value set after construction is used.
            if (filterName.trim() == internalId.element || NewBlueTooth.isMatchDevice(filterName, internalId.element)) {
                filterList.add(this)
            }
        }
    }
}
