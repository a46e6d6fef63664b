/*
 * Describes one action tied to spoken keywords; every field is nullable, and requestId is the only
 * property that can change after construction.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoiceAction(
    val keywords: List<String>? = null,
    @SerializedName("action_target")
    val actionTarget: String? = null,
    @SerializedName("action_type")
    val actionType: Int? = null,
    val title: String? = null,
    var requestId: String? = null
)
