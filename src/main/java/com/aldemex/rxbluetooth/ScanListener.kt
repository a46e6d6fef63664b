/*
 * Callback contract for a scan: start, each found device, end, and errors, where the error may be
 * null.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ScanDevice

interface ScanListener {
    fun onScanStart()

    fun onFound(result: ScanDevice)

    fun onScanEnd()

    fun onError(exception: Throwable?)
}
