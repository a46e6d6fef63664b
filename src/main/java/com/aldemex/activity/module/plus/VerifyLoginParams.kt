/*
 * Pairs a mobile number with a code serialized under the JSON key verify_code.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyLoginParams(
    val mobile: String? = null,
    @SerializedName("verify_code")
    val code: String? = null,
)
