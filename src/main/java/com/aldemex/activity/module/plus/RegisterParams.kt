/*
 * Bundles mobile, password, nickname and two codes as nullable Strings for Gson, with the two code
 * fields renamed to their JSON keys.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterParams(
    val mobile: String? = null,
    val password: String? = null,
    val nickname: String? = null,
    @SerializedName("two_phase_code")
    val phaseCode: String? = null,
    @SerializedName("jg_verify_code")
    val jgCode: String? = null,
)
