/*
 * Holds two mutable flags, addressSuccess and paySuccess, both starting false.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class ModuleReadySuccessData(
    var addressSuccess: Boolean = false,
    var paySuccess: Boolean = false
)
