/*
 * Wraps a list of VoiceAction items with a recommended flag and request_id; recommended reads
 * false when the key is missing.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoiceResult(
    val recommended: Boolean = false,
    @SerializedName("action_list")
    val actionList: List<VoiceAction>? = null,
    @SerializedName("request_id")
    val requestId: String? = null
)
