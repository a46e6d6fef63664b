/*
 * Models an open outcome; both cases carry a nullable type plus device or error.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep

@Keep
sealed class OpenResult {
    data class SUCCESS(val type: Int?, val device: ScanDevice?) : OpenResult()
    data class ERROR(val type: Int?, val exception: NewBleException?) : OpenResult()
}
