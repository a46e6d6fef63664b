/*
 * Wraps a single non-null code, read from the JSON key two_phase_code.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep // 防混淆
data class VerifyCode(
    @SerializedName("two_phase_code")
    val code: String,
)
