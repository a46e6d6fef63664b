/*
 * Gson-mapped reply holding mobile, picture URL and service, each defaulting to an empty string.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep // 防混淆
data class SendCodeRes(
    val mobile: String? = "",
    @SerializedName("pic_url")
    val picUrl: String? = "",
    val service: String? = ""
)
