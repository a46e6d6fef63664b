/*
 * Gson fills both string fields from the JSON keys boundAcc and boundBank.
 */
package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

data class BoundAccInf(
    @SerializedName("boundAcc")
    val boundAcc: String,
    @SerializedName("boundBank")
    val boundBank: String
)
