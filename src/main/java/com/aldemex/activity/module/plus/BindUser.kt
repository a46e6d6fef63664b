/*
 * Gson-mapped user record that reads its allowPassword flag from the "allow_password" key.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BindUser(
    val avatar: String? = null,
    val nickname: String? = null,
    val mobile: String? = null,
    @SerializedName(value = "allow_password")
    val allowPassword :Boolean? =false
)
