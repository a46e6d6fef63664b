/*
 * Gson reads the boolean result and the argNo string from matching JSON keys.
 */
package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

data class CheckMsgData(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("argNo")
    val argNo: String
)
