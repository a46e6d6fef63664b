/*
 * Gathers login credentials, client and device identifiers and a refresh token into one
 * Gson-mapped value, with every field a nullable String that defaults to null.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginParams(
    val password: String? = null,
    val scope: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("grant_type")
    val grantType: String? = null,
    val username: String? = null,
    @SerializedName("client_secret")
    val clientSecret: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
)
