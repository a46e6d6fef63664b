/*
 * Holds optional payment details: a pay URL, mini-app id and path.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayResponseExpandData(
    @SerializedName(value = "payUrl", alternate = ["payInfo"])
    val payUrl: String?,
    val minAppId: String?,
    val path: String?,
)
