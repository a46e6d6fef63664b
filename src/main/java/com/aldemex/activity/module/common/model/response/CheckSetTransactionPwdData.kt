/*
 * Gson maps needSet by annotation, while count relies on its property name matching.
 */
package com.aldemex.activity.module.common.model.response

import com.google.gson.annotations.SerializedName

data class CheckSetTransactionPwdData(
    @SerializedName("needSet")
    val needSet: Boolean,
    val count: String
)
