/*
 * Gives every ScanListener callback an empty body, so a subclass overrides only the events it
 * cares about.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ScanDevice

abstract class ScanListenerAdapter : ScanListener {
    override fun onScanStart() {
    }
    override fun onFound(result: ScanDevice) {
    }
    override fun onScanEnd() {
    }
    override fun onError(exception: Throwable?) {
    }
}
