/*
 * Defines a throwable carrying an optional numeric code, defaulting to -1, beside its message.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep

@Keep
class NewBleException(val code: Int? = -1, override val message: String? = null) :
    Throwable(message) {
    /**
     * Prints both code and message, including null ones.
     */
    override fun toString(): String {
        return "NewBleException(code=$code, message=$message)"
    }
}
