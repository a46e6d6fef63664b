/*
 * Holds one address record parsed by Gson; full_address, virtual_address and project_name map via
 * @SerializedName, while the rest, house_code included, must match JSON keys by name.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualAddr(
    val area: String = "",
    val city: String = "",
    @SerializedName("full_address")
    val fullAddress: String = "",
    val house_code: String = "",
    val id: String = "",
    val province: String = "",
    val title: String = "",
    @SerializedName("virtual_address")
    val virtualAddress: String = "",
    @SerializedName("project_name")
    val projectName: String = "",
)
