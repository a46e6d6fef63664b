/*
 * Per-result scan callback for the open-all flow that appends accepted devices to the shared list
 * later read by InternalOpenAllAction.
 */
package com.aldemex.rxbluetooth

import android.text.TextUtils
import com.polidea.rxandroidble2.scan.ScanResult
import com.aldemex.rxbluetooth.utils.RxBleLogUtils

internal class InternalOpenAllFilter(
    private val scanList: ArrayList<ScanResult>
) : (ScanResult?) -> Unit {
    override fun invoke(scanResult: ScanResult?) {
        scanResult?.run {
            val filterList = scanList
            val rssi = this.rssi
            // A null name becomes empty, and such a result is dropped without logging.
            val filterName: String = this.bleDevice.name ?: ""

            if (!TextUtils.isEmpty(filterName)) {
                // Branches are checked in order. Names containing JS or VK are kept at any signal
                // strength, while VD, VRD, XM, SR or GEM need an RSSI of at least -85, so an XM
                // device at -90 is rejected and logged but at -80 is kept.
                when {
                    filterName.contains("JS") -> {
                        filterList.add(this)
                    }
                    filterName.contains("VK") -> {
                        filterList.add(this)
                    }
                    (filterName.contains("VD") ||
                            filterName.contains("VRD") ||
                            filterName.contains("XM") ||
                            filterName.contains("SR") ||
                            filterName.contains("GEM")) && rssi >= -85 -> {
                        RxBleLogUtils.e(NewBlueTooth.TAG, "internalOpenAll: add $this")
                        filterList.add(this)
                    }
                    else -> {
                        RxBleLogUtils.e(NewBlueTooth.TAG, "onScanDevice: not device")
                    }
                }
            }
        }
    }
}
