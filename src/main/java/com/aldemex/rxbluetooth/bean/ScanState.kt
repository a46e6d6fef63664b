/*
 * Models scan events: a start/stop flag, a found result, or an optional error.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep
import com.polidea.rxandroidble2.scan.ScanResult

@Keep
sealed class ScanState {
    data class State(val start: Boolean) : ScanState()
    data class Found(val result: ScanResult) : ScanState()
    data class Error(val exception: NewBleException?) : ScanState()
}
