/*
 * Groups VirtualAddr records under a code and name; virtual_addrs falls back to an empty list when
 * absent.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualAddressList(
    val code: String = "",
    val name: String = "",
    @SerializedName("virtual_addrs")
    val virtualAddrs: List<VirtualAddr> = emptyList(),
)
