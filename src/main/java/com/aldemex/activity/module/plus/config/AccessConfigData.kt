/*
 * Serializable, kept description of which access modes are set up: an interaction level plus a
 * list of mode strings. Every check tests membership in that list, and a null list counts as
 * having no modes.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AccessConfigData(
    val interactive: Int = 1,
    val modes: List<String>? = emptyList(),
) : Serializable {
    fun isNewInteractive(): Boolean {
        // Only level 2 and above count as new, so the default of 1 gives false.
        return interactive > 1
    }

    fun hasBle(): Boolean {
        return hasRuiyixingConfig() || hasWanruiConfig() || hasYundingConfig()
    }

    fun hasAccessConfig(): Boolean {
        // Needs a positive level and at least one mode, so level 1 with an empty list gives false.
        return interactive > 0 && !modes.isNullOrEmpty()
    }

    fun hasNewQrcode(): Boolean {
        return modes?.contains("QR_CODE") ?: false
    }

    fun hasQrcodeConfig(): Boolean {
        // True for either QR code mode string, so hasNewQrcode being true implies this one is too.
        return modes?.contains("QR_CODE_V1") ?: false || modes?.contains("QR_CODE") ?: false
    }

    fun hasWanruiConfig(): Boolean = modes?.contains("WANRUI") ?: false

    fun hasRuiyixingConfig(): Boolean = modes?.contains("RUIYIXING") ?: false

    fun hasYundingConfig(): Boolean = modes?.contains("YUNDING") ?: false
}
