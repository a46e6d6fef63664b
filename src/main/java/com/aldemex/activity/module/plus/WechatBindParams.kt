/*
 * Carries a mobile number, user_id and access_token under these snake_case keys; any field may be
 * null.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WechatBindParams(
    val mobile: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("access_token")
    val accessToken: String? = null
)
